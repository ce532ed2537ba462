/*
 * Holds the process-wide components of the SDK and hands them to each page it creates.
 * internalGlobalInit builds them in dependency order, with the network manager first because the
 * events manager, exception handler, config manager and FSD manager all take it. Each page factory
 * reloads config and passes on the shared components together with the map of unrecognized extra
 * properties. setGlobalExtraProperties routes each key by its TBLExtraProperty to the native
 * global EPs, the exception handler or the events manager, letting a config value take precedence
 * over the passed one. Most methods assume internalGlobalInit has already run.
 */
package com.cyratra.android;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyratra.android.global_components.AppSession;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.fsd.FSDManager;
import com.cyratra.android.global_components.gueh.TBLExceptionHandler;
import com.cyratra.android.global_components.gueh.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.gueh.impl.TBLProductionGuehImpl;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblnative.TBLNativeGlobalEPs;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblweb.TBLWebPage;
import com.cyratra.android.utils.TBLExtraProperty;
import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TBLImpl implements ITBLImpl {

  private static final String TAG = "TBLImpl";

  private Context mApplicationContext;
  /**
   * Set only by init, which is separate from internalGlobalInit. It stays null until init is
   * called, and it is the default publisher for the two-argument reportTaboolaEvent.
   */
  private TBLPublisherInfo mTBLPublisherInfo;
  private TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;
  private AppSession mAppSession;
  private TBLEventsManager mTBLEventsManager;
  /**
   * Stays null unless FSDManager.shouldAllowInit approves during internalGlobalInit, so
   * getFsdManager can return null.
   */
  private FSDManager mFsdManager;
  private TBLNetworkManager mTBLNetworkManager;
  private TBLGlobalUncaughtExceptionHandler mGlobalExceptionHandler;
  private TBLConfigManager mTBLConfigManager;
  /**
   * Keys that setGlobalExtraProperties does not route elsewhere. This same map instance goes to
   * every page built afterwards, and later calls add or overwrite entries without ever clearing
   * it.
   */
  private HashMap<String, String> mUnrecognizedExtraProperties = new HashMap<>();
  /**
   * Created on first use by verifyNativeGlobalEPs rather than in internalGlobalInit.
   */
  private TBLNativeGlobalEPs mTBLNativeGlobalEPs;
  private TBLMonitorHelper mTBLMonitorHelper;

  TBLImpl() {
    TBLLogger.d(TAG, "TaboolaImpl constructed.");
  }

  @Override
  public void init(@NonNull TBLPublisherInfo publisherInfo) {
    mTBLPublisherInfo = publisherInfo;
  }

  @Override
  public void internalGlobalInit(@NonNull Context applicationContext) {
    TBLLogger.d(TAG, "TaboolaImpl | init called..");
    mApplicationContext = applicationContext;
    mAppSession = new AppSession(applicationContext);
    mTBLAdvertisingIdInfo =  new TBLAdvertisingIdInfo(applicationContext);
    // Built before the events manager, exception handler, config manager and FSD manager, because
    // each of them takes this instance.
    mTBLNetworkManager = new TBLNetworkManager(applicationContext);
    mTBLEventsManager = new TBLEventsManager(applicationContext, mTBLNetworkManager);
    // The exception handler exists before the config manager is built, since the config manager
    // receives it.
    mGlobalExceptionHandler = getGuehImpl(mTBLNetworkManager, applicationContext);
    mTBLConfigManager = new TBLConfigManager(mTBLNetworkManager, mGlobalExceptionHandler, mTBLEventsManager);
    mTBLMonitorHelper = new TBLMonitorHelper();
    // The FSD check reads the config manager, so it must come after the config manager is built.
    if (FSDManager.shouldAllowInit(mApplicationContext, mTBLConfigManager)) {
      mFsdManager = new FSDManager(mTBLNetworkManager);
      mFsdManager.init();
    }
  }

  @Override
  public int getImplementationId() {
    return 0;
  }

  @NonNull
  @Override
  public String getAppSession(@NonNull Context context) {
    // Relies on mAppSession, which internalGlobalInit creates.
    return mAppSession.getAppSessionString(context);
  }

  @NonNull
  @Override
  public TBLConfigManager loadAndGetConfigManager() {
    // Config is reloaded on every call, and every page factory calls this, so creating a page
    // always triggers loadConfig.
    mTBLConfigManager.loadConfig();
    return mTBLConfigManager;
  }

  @Override
  public void setLogLevel(int logLevel) {
    // While SDK monitoring is enabled the requested level is ignored. For example,
    // setLogLevel(Log.ERROR) still sets Log.DEBUG.
    TBLLogger.setLogLevel(mTBLMonitorHelper.isSdkMonitorEnabled() ? Log.DEBUG : logLevel);
  }

  @NonNull
  @Override
  public TBLWebPage getWebPage() {
    return new TBLWebPage(mTBLNetworkManager, loadAndGetConfigManager(), mTBLAdvertisingIdInfo, mTBLMonitorHelper, false)
        .setPageExtraProperties(mUnrecognizedExtraProperties);
  }

  @NonNull
  @Override
  public TBLNativePage getNativePage(@NonNull String sourceType, @NonNull String pageUrl) {
    // Makes sure the shared native EPs exist before a native page is built.
    verifyNativeGlobalEPs();
    return new TBLNativePage(mTBLNetworkManager, loadAndGetConfigManager(), mTBLMonitorHelper, mTBLPublisherInfo, mTBLAdvertisingIdInfo)
        .setSourceType(sourceType)
        .setPageUrl(pageUrl)
        .setPageExtraProperties(mUnrecognizedExtraProperties);
  }

  @NonNull
  @Override
  public TBLGlobalUncaughtExceptionHandler getGuehImpl(@NonNull TBLNetworkManager networkManager, @NonNull Context context) {
    // start() runs before the handler is returned, so it is already active when internalGlobalInit
    // stores it.
    return new TBLProductionGuehImpl(networkManager, context).start();
  }

  @Override
  public void registerTaboolaExceptionHandler(@NonNull TBLExceptionHandler taboolaExceptionHandler) {
    // Before internalGlobalInit this is null, and the handler is dropped with only a debug log.
    if (mGlobalExceptionHandler != null) {
      mGlobalExceptionHandler.registerExceptionHandler(taboolaExceptionHandler);
    } else {
      TBLLogger.d(TAG, "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
    }
  }

  @Override
  public boolean isKillSwitchEnabled(String featureName) {
    // Returns false if config has not been created yet, or if it has no "killSwitch" value for the
    // feature.
    return mTBLConfigManager != null && mTBLConfigManager.getConfigValue(featureName, "killSwitch", false);
  }

  @Override
  public void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... taboolaEvents) {
    reportTaboolaEvent(mTBLPublisherInfo, sessionInfo, taboolaEvents);
  }

  @Override
  public void reportTaboolaEvent(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, TBLEvent... taboolaEvents) {
    // A null varargs array reports nothing.
    if (taboolaEvents != null) {
      List<TBLMobileEvent> eventsList = new ArrayList<>();

      for (TBLEvent taboolaEvent : taboolaEvents) {
        // Null elements and non-mobile events fail this test and are logged and skipped. With
        // three events of which one is not a TBLMobileEvent, two are forwarded.
        if (taboolaEvent instanceof TBLMobileEvent) {
          eventsList.add((TBLMobileEvent) taboolaEvent);
        } else {
          TBLLogger.e(TAG, "Taboola event type is unrecognizable.");
        }
      }
      // If nothing survives the filter, the events manager is not called at all.
      if (!eventsList.isEmpty()) {
        mTBLEventsManager.reportTaboolaMobileEvent(publisherInfo, sessionInfo, eventsList.toArray(new TBLMobileEvent[0]));
      }
    }
  }

  @Override
  public @NonNull
  TBLClassicPage getClassicPage(@NonNull String pageUrl, @NonNull String pageType) {
    return new TBLClassicPage(mTBLNetworkManager, loadAndGetConfigManager(), mTBLPublisherInfo, mTBLAdvertisingIdInfo, mTBLMonitorHelper)
        .setPageUrl(pageUrl)
        .setPageType(pageType)
        .setPageExtraProperties(mUnrecognizedExtraProperties);
  }

  @NonNull
  @Override
  public TBLEventsManager getEventsManager() {
    return mTBLEventsManager;
  }

  @NonNull
  @Override
  public TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
    return mGlobalExceptionHandler;
  }

  @NonNull
  @Override
  public TBLPublisherInfo getPublisherInfo() {
    return mTBLPublisherInfo;
  }

  @Override
  public FSDManager getFsdManager() {
    return mFsdManager;
  }

  @NonNull
  @Override
  public TBLMonitorHelper getMonitorHelper() {
    return mTBLMonitorHelper;
  }

  @NonNull
  @Override
  public TBLAdvertisingIdInfo getAdvertisingIdInfo() {
    return mTBLAdvertisingIdInfo;
  }

  @NonNull
  @Override
  public TBLNetworkManager getNetworkManager() {
    return mTBLNetworkManager;
  }

  @Override
  public void setGlobalExtraProperties(@NonNull Map<String, String> globalExtraProperty) {
    // A null or empty map is ignored.
    if (globalExtraProperty != null && !globalExtraProperty.isEmpty()) {
      for (String key : globalExtraProperty.keySet()) {
        String value = globalExtraProperty.get(key);
        TBLExtraProperty extraProperty = TBLExtraProperty.getExtraProperty(key);
        switch (extraProperty) {
          case API_PARAMS:
            verifyNativeGlobalEPs();
            // The config value stored under the same key wins, with the value passed in as its
            // default. When config lacks the key, cache equals value.
            String cache = mTBLConfigManager.getConfigValue(key, value);

            Map<String, String> paramsMap = mTBLNativeGlobalEPs.getApiParams(cache);
            Map<String, String> valueParams = mTBLNativeGlobalEPs.getApiParams(value);
            valueParams.putAll(paramsMap); // since the configurable params should override the apiParams set through the API we
            mTBLNativeGlobalEPs.setApiParamsMap(valueParams); // "put all" into the value params, and then store the result in the map
            break;
          case BASE_URL:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setAndValidateBaseUrl(mTBLConfigManager.getConfigValue(key, value));
            break;
          case FORCE_CLICK_ON_PACKAGE:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setForceClickOnPackage(mTBLConfigManager.getConfigValue(key, value));
            break;
          case OVERRIDE_IMAGE_LOAD_CALLBACK:
            verifyNativeGlobalEPs();
            // Boolean.parseBoolean yields true only for "true" in any case, so "TRUE" gives true
            // while "yes" or "1" give false. The parsed value is the default and config can
            // override it, and the flag cases below work the same way.
            mTBLNativeGlobalEPs.setOverrideImageLoad(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case USE_HTTPS:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setUseHttpProp(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case DISABLE_LOCATION_COLLECTION:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setDisableLocationCollection(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case SET_NON_ORGANIC_TYPE_OVERRIDE:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setShouldAllowNonOrganicClickOverride(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case RAW_DATA_RESPONSE:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setIsEnabledRawDataResponse(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case FULL_RAW_DATA_RESPONSE:
            verifyNativeGlobalEPs();
            mTBLNativeGlobalEPs.setIsEnabledFullRawDataResponse(mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
            break;
          case GUEH_ENABLED:
            if (mGlobalExceptionHandler != null) {
              // Config is read under the fixed key "setGUEH" rather than the incoming key.
              mGlobalExceptionHandler.toggle(mTBLConfigManager.getConfigValue("setGUEH", Boolean.parseBoolean(value)));
            } else {
              TBLLogger.e(TAG,"Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
            }
            break;
          case EVENT_MANAGER_ENABLED:
            // Unlike the GUEH case, a missing events manager is skipped without logging.
            if (mTBLEventsManager != null) {
              mTBLEventsManager.toggleEventsManager(mTBLConfigManager.getConfigValue("eventsManagerEnable", Boolean.parseBoolean(value)));
            }
            break;
          case EVENT_MANAGER_MAX_QUEUE:
            if (mTBLEventsManager != null) {
              // Integer.parseInt throws NumberFormatException on non-numeric text, which stops
              // processing of any remaining keys. A value of "50" becomes the default 50 before
              // config is consulted.
              mTBLEventsManager.setsQueueMaxSize(mTBLConfigManager.getConfigValue("eventsManagerMaxQueue", Integer.parseInt(value)));
            }
            break;
          default:
            // Only pages created after this call receive the stored property.
            mUnrecognizedExtraProperties.put(key, value);
        }
      }
    }
  }

  /**
   * Creates the EPs once and reuses that instance, so settings made here persist for
   * getNativeGlobalEPs and for native pages.
   */
  private void verifyNativeGlobalEPs() {
    if (mTBLNativeGlobalEPs == null) {
      mTBLNativeGlobalEPs = new TBLNativeGlobalEPs();
    }
  }

  @NonNull
  @Override
  public TBLNativeGlobalEPs getNativeGlobalEPs() {
    verifyNativeGlobalEPs();
    return mTBLNativeGlobalEPs;
  }

}
