/*
 * Opens the jumpone game with cache mode Cachemode_Cache. It registers a ControllerAdapter as
 * "jumpone" and loads the fixed URL; startGame runs the base ad check.
 */
package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.ControllerAdapter;
import unnamed.JsBridge;

@SuppressLint("SetJavaScriptEnabled")
public class Jumpone extends H5GameBrowser {
  public WebView webView5;
  public final String url="https://h5games.example/h5-game/jumpone/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate, because the base reads cacheMode there when it picks the
    // cache policy.
    cacheMode="Cachemode_Cache";
    super.onCreate(savedInstanceState);
    webView5=webView;
    jsBridge.register("jumpone",new ControllerAdapter(this,8));
    webView5.loadUrl(url);
  }

  /** A round begins: the between-games ad comes first, as in the other games. */
  public final void startGame() {
    showAdIfNeeded();
  }
}
