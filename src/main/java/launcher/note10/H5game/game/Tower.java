package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.TypedHolder;

@SuppressLint("SetJavaScriptEnabled")
public class Tower extends H5GameBrowser {
  public WebView webView9;
  public final String url="https://h5games.example/h5-game/tower/index.html";  // 游戏网址

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    cacheMode="Cachemode_Online";
    super.onCreate(savedInstanceState);
    webView9=webView;
    super.gameCallback=new TypedHolder(this,21);
    super.gameName="tower";
    webView9.loadUrl(url);
  }

  /** The page starts a new round: the between-games ad comes first, as in the other games. */
  public final void refresh() {
    showAdIfNeeded();
  }
}
