/*
 * Opens the tacit game: base WebView setup, a Dispatcher registered as "tacit", then the fixed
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
public class Tacit extends H5GameBrowser {
  public WebView webView8;
  public final String url="https://h5games.example/h5-game/tacit/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView8=webView;
    jsBridge.register("tacit",new Dispatcher(this,19));
    webView8.loadUrl(url);
  }

}
