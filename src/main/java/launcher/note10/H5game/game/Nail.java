/*
 * Opens the nail game in Cachemode_Online, so pages always load with LOAD_NO_CACHE. It registers a
 * NailHandler as "nail" and loads the fixed URL.
 */
package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.JsBridge;
import unnamed.NailHandler;

@SuppressLint("SetJavaScriptEnabled")
public class Nail extends H5GameBrowser {
  public WebView webView6;
   public final String url="https://h5games.example/h5-game/nail/index.html";  // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, because the base class reads cacheMode there.
    cacheMode="Cachemode_Online";
    super.onCreate(savedInstanceState);
    webView6=webView;
    jsBridge.register("nail",new NailHandler(3));
    webView6.loadUrl(url);
  }
}
