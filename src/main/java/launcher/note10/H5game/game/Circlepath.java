/*
 * Opens the circlepath game: base WebView setup, a JsBridge callback registered as "circlepath",
 * then the fixed URL. cacheMode is not assigned here, so the current static value applies.
 */
package launcher.note10.H5game.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.note10.H5game.H5GameBrowser;

import unnamed.JsBridge;

@SuppressLint("SetJavaScriptEnabled")
public class Circlepath extends H5GameBrowser {
  public WebView webView2;
  public final String url="https://h5games.example/h5-game/circlepath/index.html"; // 游戏网址
  public final JsBridge jsBridge=new JsBridge(this,8);


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView2=webView;
    jsBridge.register("circlepath",new JsBridge(this,1));
    webView2.loadUrl(url);
  }


}
