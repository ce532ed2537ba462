package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.JsBridge;
import unnamed.TypedHolder;

@SuppressLint("SetJavaScriptEnabled")
public class Hextris extends H5GameBrowser {
  public WebView webView4;
  public final String url="https://h5games.example/h5-game/hextris/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView4=webView;
    jsBridge.register("hextris",new TypedHolder(this,8));
    webView4.loadUrl(url);
  }

  /** The page starts a new round: the between-games ad comes first, as in the other games. */
  public final void refresh() {
    showAdIfNeeded();
  }
}
