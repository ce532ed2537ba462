/*
 * Runnable in which kind picks one deferred action and target is cast to the type that action
 * needs. Kind 0 saves the paths of a downloaded theme's wallpaper PNGs into shared preferences.
 * Kinds 1 through 7 call into launcher, widget, toolbar and activity objects. Kinds 8 through 17,
 * and any other value, pass target to static methods of the ad SDK.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.unity3d.ironsourceads.InitListener;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;

import launcher.note10.launcher.widget.WidgetsFullSheet;
import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

public final class TaskDispatcher2 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * kind and target must agree: if the chosen case casts to a different type, run fails with
     * ClassCastException.
     */
    public TaskDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Any kind outside 0 to 17 falls to the default case, not to a no-op.
        switch (i) {
            case 0:
                {
                    // Stores the theme's wallpaper previews in the preferences when there is more than one.
                    ThemeDownloadActivity activity = (ThemeDownloadActivity) obj;
                    MutableLiveData liveData = LiveDataHolder.progressData;
                    Context context = activity.context;
                    String themeDir = ThemePaths.themeDir;
                    String themeName = activity.theme.name;
                    // listFiles returns null when the theme folder is missing or is not a
                    // directory, and otherwise returns files in no set order, so preview indexes
                    // follow whatever order it gives.
                    File[] files = new File(themeDir, themeName).listFiles();
                    if (files != null) {
                        ArrayList<File> wallpapers = new ArrayList<>();
                        int index = 0;
                        for (File file : files) {
                            boolean isWallpaper = StringUtils.startsWith(file.getName(), "wallpaper", false);
                            // A file qualifies only if its name starts with wallpaper and ends
                            // with png. The non-short-circuit & evaluates both checks every time.
                            if (isWallpaper & StringUtils.endsWith(file.getName(), "png", false)) {
                                wallpapers.add(file);
                            }
                        }
                        ArrayList<String> paths = new ArrayList<>(IterableUtils.collectionSizeOrDefault(10, wallpapers));
                        for (File file : wallpapers) {
                            paths.add(file.getAbsolutePath());
                        }
                        // With zero or one match nothing is written, so earlier picPreURL entries
                        // are left as they were.
                        if (paths.size() > 1) {
                            // Uses the default preferences file name (package name plus
                            // _preferences); mode 4 is Context.MODE_MULTI_PROCESS.
                            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                    + "_preferences", 4);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            for (String path : paths) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                // Keys count up from picPreURL_0. Three matches give picPreURL_0
                                // to picPreURL_2.
                                editor.putString("picPreURL_" + index, path);
                                index = next;
                            }
                            // Older keys past the new count are not removed. Readers must stop at
                            // picPreURL_size: after 5 previews, a later 3 leaves picPreURL_3 and
                            // picPreURL_4 in place with size 3.
                            editor.putInt("picPreURL_size", paths.size());
                            // commit writes synchronously, so this runnable blocks until the file
                            // is saved.
                            editor.commit();
                        }
                    }
                    return;
                }
            case 1:
                ((TimeChangeListener) obj).onDateChange();
                return;
            case 2:
                ((Toolbar) obj).invalidateMenu();
                return;
            case 3:
                VideoWidgetBottomDialogFragment.onDelayedRun((VideoWidgetBottomDialogFragment) obj);
                return;
            case 4:
                ((CustomVideoWidgetView) obj).playRandomVideo();
                return;
            case 5:
                ((WallpaperChangeListener) obj).onWallpaperChange();
                return;
            // performClick runs targetView's click listener as though the user had tapped it.
            case 6:
                ((WidgetWeatherActivity) obj).targetView.performClick();
                return;
            case 7:
                WidgetsFullSheet.onDelayedRun((WidgetsFullSheet) obj);
                return;
            // From here on, each case casts target to its own SDK type and hands it to a static
            // SDK method.
            case 8:
                com.ironsource.bt.i((com.ironsource.ps) obj);
                return;
            case 9:
                com.ironsource.bw.k((com.ironsource.bw) obj);
                return;
            case 10:
                com.ironsource.ck.c((InitListener) obj);
                return;
            case 11:
                com.ironsource.ct.k((IronSourceError) obj);
                return;
            case 12:
                com.ironsource.ct.f((com.ironsource.qt) obj);
                return;
            case 13:
                com.ironsource.go.P((com.ironsource.go) obj);
                return;
            case 14:
                com.ironsource.kw.d((com.ironsource.kw) obj);
                return;
            case 15:
                com.ironsource.n1.f((com.ironsource.n1) obj);
                return;
            case 16:
                com.ironsource.qm.g((com.ironsource.qm) obj);
                return;
            case 17:
                com.ironsource.t3.e((com.ironsource.uk) obj);
                return;
            default:
                com.ironsource.wv.h((com.ironsource.oi) obj);
                return;
        }
    }
}
