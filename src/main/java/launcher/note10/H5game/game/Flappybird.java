/*
 * Opens the flappybird game: base WebView setup, a JsBridge callback registered as "flappybird",
 * then the fixed URL. cacheMode is left unset, so its current static value decides caching.
 */
package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.JsBridge;

@SuppressLint("SetJavaScriptEnabled")
public class Flappybird extends H5GameBrowser {
  public WebView webView3;
  public final String url="https://h5games.example/h5-game/flappybird/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView3=webView;
    jsBridge.register("flappybird",new JsBridge(this,7));
    webView3.loadUrl(url);
  }

}
