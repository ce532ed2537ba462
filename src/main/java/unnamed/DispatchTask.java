/*
 * Runnable that carries up to three untyped arguments and an integer kind. On run it casts the
 * arguments to the types that kind expects and performs one deferred operation:
 * async-initialization callbacks, writing a color preset to a settings provider, scaling a bitmap,
 * storing a loaded list, fetching a theme preview, highlighting a setting, rounding a shortcut
 * icon, or forwarding to ad-mediation helpers. A separate constructor stores an ad-SDK target and
 * a long value instead, and a non-null target takes priority over the kind. Results that must
 * reach the UI are posted to the main looper or the owning view.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.w6$a;
import com.ironsource.wm$a;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import launcher.note10.launcher.AsyncInitializationManager;
import launcher.note10.launcher.AsyncInitializationManager$InitializationTask;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.setting.fragment.SearchFragment;
import launcher.note10.launcher.setting.fragment.SettingPreFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {

    /**
     * Target form: the three argument slots stay null, and run uses the kind only to choose
     * between two calls on w6$a that receive the target and the long value.
     */
    public DispatchTask(com.ironsource.u2 u2Var, long j, int i) {
        this.kind = i;
        this.target = u2Var;
        this.timestamp = j;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * In this form the third argument comes before the second, so callers pass the String last
     * even though run reads it from the second slot.
     */
    public DispatchTask(int kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.target = null;
        this.timestamp = 0;
    }

    /**
     * Positional form: arguments go into the slots in the order given, with the kind last.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = null;
        this.timestamp = 0;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // A set target is checked first, so kinds 0 and 1 here do not collide with the
        // argument-based kinds below; kind 0 picks one call and every other value picks the other.
        if (this.target != null) {
            long j = this.timestamp;
            com.ironsource.u2 u2Var = this.target;
            switch (kind) {
                case 0:
                    w6$a.e(u2Var, j);
                    return;
                default:
                    w6$a.g(u2Var, j);
                    return;
            }
        }
        // Starts true so that the non-preview path, which only submits work and does not wait for
        // it, reports success.
        boolean successfullyWritten = true;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AsyncInitializationManager.runTask((AsyncInitializationManager) first, (String) second, (AsyncInitializationManager$InitializationTask) third);
                return;
            case 1:
                AsyncInitializationManager.onTaskFailed((AsyncInitializationManager) first, (String) second, (Exception) third);
                return;
            case 2:
                ColorPresetParams colorPresetParams = (ColorPresetParams) first;
                ArrayList arrayList = (ArrayList) second;
                ResultCallback resultCallback = (ResultCallback) third;
                Context context = colorPresetParams.context;
                // A list holding only a DefaultColorOption skips the JSON write: the manager is
                // synced with flag false and the outcome is reported at once.
                if (arrayList.size() == 1 && (arrayList.get(0) instanceof DefaultColorOption)) {
                    if (colorPresetParams.previewMode) {
                        // Preview mode syncs on this thread and uses the returned flag as the
                        // outcome; the other branch queues a PresetSyncTask on the manager's
                        // executor.
                        successfullyWritten = ColorSettingsManager.getInstance(context).sync(false);
                    } else {
                        ColorSettingsManager colorSettingsManager = ColorSettingsManager.getInstance(context);
                        ((ExecutorService) colorSettingsManager.executor).submit(new PresetSyncTask(colorSettingsManager, false, 6));
                    }
                    if (successfullyWritten) {
                        resultCallback.onSuccess();
                        return;
                    } else {
                        resultCallback.onError(null);
                        return;
                    }
                }
                // Before a non-default preset is saved, a sync with flag true is triggered in two
                // cases: in preview mode when there are no saved colors, and outside preview when
                // the stored settings are not applied.
                if (colorPresetParams.previewMode ? !ColorSettingsManager.getInstance(context).hasSavedColors() : !((ColorSettingsStore) ColorSettingsManager.getInstance(context).store).isApplied()) {
                    if (colorPresetParams.previewMode) {
                        ColorSettingsManager.getInstance(context).sync(true);
                    } else {
                        ColorSettingsManager colorSettingsManager2 = ColorSettingsManager.getInstance(context);
                        ((ExecutorService) colorSettingsManager2.executor).submit(new PresetSyncTask(colorSettingsManager2, true, 6));
                    }
                }
                // Each option becomes one JSON object holding its package entries plus its source,
                // its index as a string and its style. Non-preset sources also get color_both set
                // to 1, while preset sources have that key removed.
                JSONArray jSONArray = new JSONArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    ColorOption colorOption = (ColorOption) arrayList.get(i);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObjectPackages = colorOption.getJsonPackages(true);
                        Iterator it = ColorPresetParams.excludedKeys.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            jSONObject.remove(str);
                        }
                        Iterator it2 = jSONObjectPackages.keys();
                        while (it2.hasNext()) {
                            String str2 = (String) it2.next();
                            jSONObject.put(str2, jSONObjectPackages.get(str2));
                        }
                        jSONObject.put("android.theme.customization.color_source", colorOption.getSource());
                        jSONObject.put("android.theme.customization.color_index", String.valueOf(colorOption.getIndex()));
                        jSONObject.put("android.theme.customization.theme_style", colorOption.getStyle().toString());
                        if (!"preset".equals(colorOption.getSource())) {
                            jSONObject.put("android.theme.customization.color_both", "1");
                        } else {
                            jSONObject.remove("android.theme.customization.color_both");
                        }
                        jSONObject.toString(2);
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        // A JSON failure is logged and drops only that option's object; the loop
                        // continues, and the icon-pack step below still runs.
                        e.printStackTrace();
                    }
                    // Only the first option, and only if it is a custom option, writes its icon
                    // pack name to preferences; the getClass calls throw NullPointerException on a
                    // null context or name.
                    if ((colorOption instanceof ColorCustomOption) && i == 0) {
                        String str3 = ((ColorCustomOption) colorOption).getIconpack_name();
                        context.getClass();
                        str3.getClass();
                        PrefsHelper.of(context).putString("icon_pack_prefs", "icon_pack_name", str3);
                    }
                }
                ColorConfigTable colorConfigTable = (ColorConfigTable) ColorSettingsManager.getInstance(context).configTable;
                // Without a config table or provider, nothing is written and neither callback
                // method is called.
                if (colorConfigTable != null && colorConfigTable.provider != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("string_value", jSONArray.toString());
                    // Writes to the preview or the live config row. Exactly one updated row counts
                    // as success and clears the cache; any other count reports an error with no
                    // cause.
                    if (colorPresetParams.resolver.update(colorConfigTable.buildUri(colorPresetParams.previewMode ? "color_cfg_preview" : "color_cfg"), contentValues, null, null) == 1) {
                        colorPresetParams.cache.clear();
                        resultCallback.onSuccess();
                        return;
                    } else {
                        resultCallback.onError(null);
                        return;
                    }
                }
                return;
            case 3:
                Bitmap bitmap = (Bitmap) first;
                Rect rect = (Rect) second;
                ScaledBitmapCallback scaledBitmapCallback = (ScaledBitmapCallback) third;
                try {
                    // Scales to the rectangle's width and height with filtering on the calling
                    // thread, then hands the result, or an OutOfMemoryError, to the callback on
                    // the main thread. For example, a 2000x1000 bitmap and a 500x250 rect yield a
                    // 500x250 bitmap.
                    Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
                    new Handler(Looper.getMainLooper()).post(new MultiTask(4, scaledBitmapCallback, bitmapCreateScaledBitmap));
                    return;
                } catch (OutOfMemoryError e2) {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable2(4, scaledBitmapCallback, e2));
                    return;
                }
            case 4:
                IconBackUpdater callback = (IconBackUpdater) first;
                ListCallback listCallback = (ListCallback) second;
                List list = (List) third;
                callback.getClass();
                // A null or empty list is ignored without a callback; otherwise the callback
                // object keeps its own copy, while the listener gets the original list.
                if (list != null && !list.isEmpty()) {
                    callback.items = new ArrayList(list);
                    listCallback.onListLoaded(list);
                    return;
                }
                return;
            case 5:
                ThemeStore contextHolder = (ThemeStore) first;
                Bundle bundle = (Bundle) second;
                MultiCallback previewCallback = (MultiCallback) third;
                // The provider call blocks the current thread; only its returned bundle is posted
                // to the main thread for the preview callback.
                Bundle bundleCall = contextHolder.context.getContentResolver().call(contextHolder.buildUri("preview"), "get_preview", (String) null, bundle);
                new Handler(Looper.getMainLooper()).post(new MultiTask(21, previewCallback, bundleCall));
                return;
            case 6:
                // The setting fragment is read from the third slot and the key string from the
                // second.
                SearchFragment.highlightPreference((SearchFragment) first, (SettingPreFragment) third, (String) second);
                return;
            case 7:
                ShortcutAndWidgetContainer shortcutAndWidgetContainer = (ShortcutAndWidgetContainer) first;
                ShortcutInfo shortcutInfo = (ShortcutInfo) second;
                BubbleTextView bubbleTextView = (BubbleTextView) third;
                // The rounded icon is built on this thread, and the container's post applies it on
                // the UI thread.
                Bitmap bitmapAddRoundStyle = Utilities.addRoundStyle(shortcutAndWidgetContainer.getContext(), shortcutInfo.iconBitmap);
                shortcutAndWidgetContainer.post(new ShortcutBubbleRunnable(shortcutAndWidgetContainer, bubbleTextView, bitmapAddRoundStyle, 9));
                return;
            case 8:
                // Kinds 8 through 16 and the default branch only cast the slots and forward them
                // to static helpers of the mediation SDK, so the stored types must match the casts
                // in each branch.
                com.ironsource.mediationsdk.c.c((AbstractAdapter) first, (String) second, (List) third);
                return;
            case 9:
                com.ironsource.mediationsdk.c.e((AdapterBaseInterface) first, (String) second, (List) third);
                return;
            case 10:
                com.ironsource.c7.b((com.ironsource.c7) first, (com.ironsource.zj) second, (com.ironsource.dh) third);
                return;
            case 11:
                com.ironsource.ck.d((InitRequest) first, (Context) second, (InitListener) third);
                return;
            case 12:
                com.ironsource.ct.e((Context) first, (com.ironsource.vs) second, (com.ironsource.ts) third);
                return;
            case 13:
                com.ironsource.go.Q((com.ironsource.go) first, (AdapterNativeAdData) second, (AdapterNativeAdViewBinder) third);
                return;
            case 14:
                com.ironsource.hm.r((com.ironsource.hm) first, (LevelPlayAdError) second, (LevelPlayAdInfo) third);
                return;
            case 15:
                // Here the activity is first, the listener third and the string second, unlike
                // kind 14.
                com.ironsource.hm.b((Activity) first, (com.ironsource.hm) third, (String) second);
                return;
            case 16:
                w6$a.b((com.ironsource.w6) first, (View) second, (View) third);
                return;
            default:
                wm$a.c((LevelPlayInitListener) first, (com.ironsource.ib) second, (com.ironsource.ps) third);
                return;
        }
    }

    /**
     * Selects the operation; its meaning depends on whether target is set.
     */
    public final int kind;
    /**
     * Untyped argument slots whose expected types depend on kind; a mismatch fails with
     * ClassCastException in run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * When non-null, run ignores the argument slots and takes the target path.
     */
    public final com.ironsource.u2 target;
    public final long timestamp;
}
