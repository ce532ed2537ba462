/*
 * Hosts an HTML5 game in a WebView. onCreate probes for a notched screen using vendor-specific
 * checks and picks the window mode from the result. It then configures the WebView and sets its
 * cache policy from the static cacheMode, which subclasses assign before calling super.onCreate.
 * The back key pauses the page and opens a non-cancelable exit dialog, and onDestroy tears the
 * WebView down. Pause and resume are forwarded to BiddingHelper, and onPostCreate registers a
 * JsBridge once gameCallback and gameName have been set.
 */
package launcher.note10.H5game;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bidding.ext.BiddingHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.ToolbarActivity;

import java.lang.reflect.InvocationTargetException;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

import unnamed.CacheConfig;
import unnamed.ExitDialogClickListener;
import unnamed.GameCallback;
import unnamed.GameDismissListener;
import unnamed.H5ChromeClient;
import unnamed.H5WebViewClient;
import unnamed.JsBridge;
import unnamed.MaterialDialogThemeResolver;
import unnamed.ScreenMetrics;

@SuppressLint("Registered")
public class H5GameBrowser extends ToolbarActivity
{
  public WebSettings webSettings;
  /**
   * Static, so one value is shared by every instance and read only in onCreate. A game that never
   * assigns it inherits whatever the last game set; for example, after Nail sets Cachemode_Online,
   * a later Circlepath also loads with no cache.
   */
  public static String cacheMode = "Cachemode_Cache";
  /**
   * Found in onCreate and set to null in onDestroy. onKeyDown uses it without a null check.
   */
  public WebView webView;
  public boolean initialized=false;
  public GameCallback gameCallback=null;
  public String gameName=null;

  public final void showAdIfNeeded()
  {
    // Prime users skip the check entirely. Because of short-circuit evaluation, showCpAd is
    // consulted only for non-prime users.
    boolean isPrimeUser = OsUtil.isPrimeUser(this);
    if (!isPrimeUser && BiddingHelper.getInstance().showCpAd()) {
      ScreenMetrics.initFrom(this);
    }

  }

  @Override
  @SuppressLint({ "SetJavaScriptEnabled", "ObsoleteSdkInt" })
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.h5game_browser_main_layout);

    // 判断是否是刘海全面屏，并设置跟随
    boolean fullscreen = false;
    //小米是否有刘海
    int miuiNotch = 0;
    // Probes run in order: the Xiaomi property, then Huawei, the OPPO feature and finally Vivo.
    // The first positive result sets fullscreen, and the remaining probes are skipped.
    if ("Xiaomi".equals(Build.MANUFACTURER)) {
      try {
        // android.os.SystemProperties is reached through reflection. Any reflection failure leaves
        // miuiNotch at 0, which counts as no notch.
        Class<?> systemProperties = getClassLoader().loadClass("android.os.SystemProperties");
        miuiNotch = (Integer) systemProperties.getMethod("getInt", String.class, int.class)
            .invoke(systemProperties, "ro.miui.notch", 0);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    // Only the exact value 1 counts as a notch; any other value falls through to the other
    // vendors.
    boolean MI = miuiNotch == 1;
    if (MI) {
      fullscreen = true;
    }
    if (!fullscreen) {
      //华为是否有刘海
      boolean Hw;
      // The inner catch handles Exceptions, including a missing vendor class, and the outer catch
      // turns any other Throwable into false. A probe therefore never aborts onCreate.
      try {
        try {
          Class<?> hwNotchSizeUtil = getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
          Hw = (Boolean) hwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(hwNotchSizeUtil);
        } catch (Exception e) {
          e.printStackTrace();
          Hw = false;
        }
      } catch (Throwable e) {
        Hw = false;
      }
      if (Hw) {
        fullscreen = true;
      } else if (getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
        //oppo是否有刘海
        fullscreen = true;
      } else {
        boolean Vivo;
        try {
          try {
            Class<?> ftFeature = getClassLoader().loadClass("android.util.FtFeature");
            // The boolean returned for feature 32 decides the result; any failure counts as no
            // notch.
            Vivo = (Boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 32);
          } catch (ClassNotFoundException e) {
            Log.e("NotchScreenHelper", "hasNotchAtVivo ClassNotFoundException");
            Vivo = false;
          } catch (Exception e) {
            e.printStackTrace();
            Vivo = false;
          }
        } catch (Throwable e) {
          Vivo = false;
        }
        if (Vivo) {
          fullscreen = true;
        }
      }
    }
    if (fullscreen) {  //设置跟随刘海区域
      // Notched screen: the status bar gets a solid black background and content is not laid out
      // beneath it.
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.BLACK);
    } else {
      Window window = getWindow();
      View decorView = getWindow().getDecorView();
      // Without a notch, content is laid out behind the status bar with stable insets, and
      // FLAG_FULLSCREEN plus a transparent bar make the game fill the whole screen.
      int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      decorView.setSystemUiVisibility(option);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      //全屏并设置状态栏背景透明
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      window.setStatusBarColor(Color.TRANSPARENT);
    }

    // The layout must contain a WebView with id game_context; every later setting depends on this
    // lookup.
    webView = (WebView) findViewById(R.id.game_context);
    //webview 设置
    webSettings = webView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    //启用或禁用插件
    webSettings.setPluginState(WebSettings.PluginState.ON);
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    //设置此属性，可任意比例缩放,设置viewport
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(false);   //不支持缩放
    webSettings.setDisplayZoomControls(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    webSettings.supportMultipleWindows();

    webSettings.setDomStorageEnabled(true);  //DOM存储API 可用
    webSettings.setDatabaseEnabled(true);    //数据库存储API 可用

    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webSettings.setAllowFileAccess(true);
    webSettings.setNeedInitialFocus(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    webSettings.setLoadsImagesAutomatically(true);  // 自动加载图片
    // A string switch calls equals on cacheMode, so a null value would throw NullPointerException.
    // Cachemode_Cache depends on the network, Cachemode_Online bypasses the cache, and any other
    // value prefers the cache.
    switch (cacheMode) {
      case "Cachemode_Cache":   //缓存模式
      {
        // With a network connection, the normal HTTP cache rules apply. Offline, cached copies are
        // used even if stale, and the network is tried only for misses.
        if(CacheConfig.isNetworkAvailable()) {
          webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //默认缓存策略
        }
        else{
          webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //优先使用缓存
        }
      }
      break;
      case "Cachemode_Online":      //在线模式
      {
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
      }
      break;
      default:
      {
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //优先使用缓存
      }
      break;
    }

    // Both clients are created fresh for each activity instance.
    webView.setWebViewClient(new H5WebViewClient());
    webView.setWebChromeClient(new H5ChromeClient(this));
  }

  @Override
  public final void onDestroy() {
    // Teardown order: remove the named JavaScript interfaces, replace the page with an empty
    // document, clear history, detach the WebView from its parent, destroy it and null the field.
    // Detaching before destroy follows the platform's requirement for WebView.destroy.
    if (webView != null) {
      webView.removeJavascriptInterface("searchBoxJavaBridge_");
      webView.removeJavascriptInterface("accessibility");
      webView.removeJavascriptInterface("accessibilityTraversal");
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      // If the WebView were already detached, getParent would return null and removeView would
      // throw.
      ViewGroup viewGroup = (ViewGroup) webView.getParent();
      viewGroup.removeView(webView);
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // BiddingHelper is given the activity on every pause and resume.
    BiddingHelper.onPause(this);
  }

  @Override
  public final void onRestart() {
    super.onRestart();
  }

  @Override
  public final void onResume() {
    super.onResume();
    BiddingHelper.onResume(this);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key does not reach super.onKeyDown, so default back handling does not run here. The
    // page is paused and the outcome is left to the dialog's listeners.
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {         //拦截返回事件
      webView.onPause();
      MaterialAlertDialogBuilder ExitDialog = new MaterialAlertDialogBuilder(this, MaterialDialogThemeResolver.resolveDialogTheme(this));
      // The yes and cancel buttons share one listener class, told apart by the index 0 or 1;
      // GameDismissListener receives the dismiss event.
      ExitDialog.setMessage("Do you want to exit this game?").setPositiveButton("yes", new ExitDialogClickListener(this,0))
          .setNegativeButton("cancel",new ExitDialogClickListener(this,1)).setOnDismissListener(new GameDismissListener(this));
      // Non-cancelable: neither an outside touch nor another back press closes the dialog, so one
      // of its two buttons must be chosen.
      ExitDialog.setCancelable(false);
      Dialog mDialog = ExitDialog.create();
      mDialog.show();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * A game that names its bridge callback and name (gameCallback, gameName; Tower) in place of
   * registering a JsBridge gets one here, once its onCreate has set them.
   */
  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (gameCallback != null && gameName != null) {
      new JsBridge(this, 8).register(gameName, gameCallback);
    }
  }
}
