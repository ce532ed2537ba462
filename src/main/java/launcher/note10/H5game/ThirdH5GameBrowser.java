/*
 * Opens an HTML5 game whose address arrives in the intent extra "url". It registers a "plane"
 * bridge callback and forces its own container layout in place of the one the base class requests.
 */
package launcher.note10.H5game;

import android.annotation.SuppressLint;
import android.os.Bundle;

import launcher.note10.launcher.R;

import unnamed.JsBridge;
import unnamed.MultiCallback;

@SuppressLint("Registered")
public final class ThirdH5GameBrowser extends H5GameBrowser {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Created at field initialization, before onCreate runs, so it exists when register is called.
   */
  public final JsBridge jsBridge = new JsBridge(this,8);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    jsBridge.register("plane",new MultiCallback(this,16));

    // Without the extra, no page is loaded and the WebView stays empty.
    if (getIntent().hasExtra("url")) {
      String url = getIntent().getStringExtra("url");
      webView.loadUrl(url);
    }
  }

  @Override
  public final void setContentView(int layoutResID) {
    // The requested id is ignored, so the base onCreate inflates this layout instead. That layout
    // must still provide R.id.game_context.
    super.setContentView(R.layout.side_h5game_container_activity);
  }
}
