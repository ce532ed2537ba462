/*
 * Opens the plane game: base WebView setup, a Dispatcher registered as "plane", then the fixed
 * URL. Caching follows whatever static cacheMode is current.
 */
package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.Dispatcher;
import unnamed.JsBridge;

@SuppressLint("SetJavaScriptEnabled")
public class Plane extends H5GameBrowser {
  public WebView webView7;
  public final String url="https://h5games.example/h5-game/plane/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);


    @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      webView7=webView;
      jsBridge.register("plane",new Dispatcher(this,17));
      webView7.loadUrl(url);
  }

}
