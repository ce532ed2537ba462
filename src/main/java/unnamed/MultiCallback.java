/*
 * One callback object stands in for many listener and callback interfaces, and each method casts
 * target to the type it expects. The mode fixed at construction picks the branch inside the
 * methods that serve several callers: activity results, property changes, completion, preference
 * changes and clicks. The other methods ignore mode and rely only on the type of target. A caller
 * must pair the mode with a matching target, or the cast in the method it triggers throws
 * ClassCastException. Results are handed to the target's own methods or to activities started from
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.preference.Preference;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.core.util.function.Consumer;

import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.galnerel.edit.studio.MainActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import launcher.note10.H5game.ThirdH5GameBrowser;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherModel$CallbackTask;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.SearchStyleActivity;
import launcher.note10.launcher.setting.dock.DockBgSettingActivity;
import launcher.note10.launcher.setting.fragment.DesktopPreFragment;
import launcher.note10.launcher.setting.fragment.DockPreFragment;

public final class MultiCallback implements
        LauncherModel$CallbackTask,
        AccessibilityViewCommand, Preference.OnPreferenceClickListener,
        ActivityResultCallback,
        CompletionListener,
        Preference.OnPreferenceChangeListener,
        ValueChangeListener,
        CanvasCompat.CanvasOperation,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        OnApplyWindowInsetsListener,
        GameCallback,
        SynchronizationGuard.CriticalSection,
        Supplier,
        Consumer,
        com.ironsource.c0,
        com.ironsource.mediationsdk.p.c,
        com.ironsource.n6 {

    public final int mode;
    public final Object target;

    /**
     * Fixes mode 23 and keeps only the controller as target.
     */
    public MultiCallback(WindowAreaControllerImpl controller, AreaSessionCallback callback) {
        this.mode = 23;
        this.target = controller;
    }

    /**
     * General form: o becomes the target and i becomes the mode that selects branches.
     */
    public MultiCallback(final Object o, int i) {
        this.mode = i;
        this.target=o;
    }

    @Override
    public com.ironsource.l6 a(boolean z) {
        com.ironsource.v5 v5Var = (com.ironsource.v5) this.target;
        return com.ironsource.v5.b(v5Var, z);
    }

    @Override
    public com.ironsource.z a(com.ironsource.a0 a0Var, com.ironsource.g0 g0Var) {
        com.ironsource.l6 l6Var = (com.ironsource.l6) this.target;
        return com.ironsource.l6.m(l6Var, a0Var, g0Var);
    }

    /**
     * Hands the target, which must be a NameRef, together with the string to a static helper.
     */
    @Override
    public void a(String str) {
        com.ironsource.ot.b((NameRef) this.target, str);
    }

    @Override
    public void accept(Object obj) {
        // The value must be an Integer; it is passed with the controller to a static helper of
        // WindowAreaControllerImpl.
        WindowAreaControllerImpl.a((WindowAreaControllerImpl) this.target, (Integer) obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            // Mode 4: the picked image is sent to be cropped into a square launcher icon; a null
            // Uri does nothing.
            case 4:
                EditInfoActivity editInfoActivity = (EditInfoActivity) obj2;
                Uri uri = (Uri) obj;
                String str = EditInfoActivity.storagePath;
                if (uri != null) {
                    uri.toString();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
                    StringBuilder sb = new StringBuilder();
                    // The storage root is resolved once and cached in the static field. The app's
                    // external files directory is tried first, then the shared external storage
                    // directory. If neither is found, or there is no app context, the root stays
                    // empty.
                    if (TextUtils.isEmpty(EditInfoActivity.storagePath)) {
                        Context context = EditInfoActivity.appContext;
                        if (context != null) {
                            File externalFilesDir = context.getExternalFilesDir(null);
                            if (externalFilesDir != null) {
                                EditInfoActivity.storagePath = externalFilesDir.getPath();
                            } else {
                                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                if (externalStorageDirectory != null) {
                                    EditInfoActivity.storagePath = externalStorageDirectory.getPath();
                                }
                            }
                        }
                    }
                    sb.append(EditInfoActivity.storagePath);
                    sb.append(EditInfoActivity.sSubPath);
                    // Icons go in a hidden .changeicon folder under the root plus the sub-path,
                    // and the file name is launcher_ plus a timestamp plus .png, so the name
                    // carries the time of the pick.
                    String str2 = sb.toString().concat("/.changeicon");
                    StringBuilder r = PathUtils.newBuilder(str2, "/launcher_");
                    r.append(simpleDateFormat.format(new Date()));
                    r.append(".png");
                    editInfoActivity.iconPath = r.toString();
                    File file = new File(str2);
                    // mkdirs also creates any missing parent folders; its result is not checked.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Asks a crop activity for a 1:1 crop, scaled to the app icon dimension
                    // (truncated to int pixels) and returned as PNG data in the result.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    int dimension = (int) editInfoActivity.getResources().getDimension(R.dimen.app_icon_size);
                    intent.putExtra("outputX", dimension);
                    intent.putExtra("outputY", dimension);
                    intent.putExtra("scale", true);
                    intent.putExtra("outputFormat", "PNG");
                    intent.putExtra("return-data", true);
                    // The read grant lets the crop activity open the picked Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    editInfoActivity.sourceUri = uri;
                    try {
                        // The result comes back with request code 16; if no activity handles the
                        // crop action, the start throws, and the exception is only printed.
                        editInfoActivity.startActivityForResult(intent, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Mode 7: a picked image opens the wallpaper setter with request code 1.
            case 7:
                Uri uri2 = (Uri) obj;
                KKStoreTabHostActivity kkStoreTabHostActivity = (KKStoreTabHostActivity) obj2;
                String str3 = KKStoreTabHostActivity.TAG;
                if (uri2 != null) {
                    Intent intent2 = new Intent(kkStoreTabHostActivity, WallpaperSetActivity.class);
                    intent2.setData(uri2);
                    kkStoreTabHostActivity.startActivityForResult(intent2, 1);
                    break;
                }
                break;
            // Mode 9: a picked folder Uri gets a persistable grant, flags 3 being read (1) plus
            // write (2), so access survives restarts. Its string is then saved under
            // icon_studio_dir_uri.
            case 9:
                Uri uri3 = (Uri) obj;
                MainActivity mainActivity = (MainActivity) obj2;
                int i2 = MainActivity.DEFAULT_VALUE;
                if (uri3 != null) {
                    mainActivity.getContentResolver().takePersistableUriPermission(uri3, 3);
                    uri3.toString();
                    mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("icon_studio_dir_uri", uri3.toString()).apply();
                    break;
                }
                break;
            // Any other mode: the video selector closes when nothing was picked.
            default:
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) obj2;
                Uri uri4 = (Uri) obj;
                ArrayList arrayList = VideoSelectorActivity.sSelectedList;
                if (uri4 != null) {
                    uri4.toString();
                    ArrayList<Uri> arrayList2 = new ArrayList<>();
                    arrayList2.add(uri4);
                    break;
                } else {
                    videoSelectorActivity.finish();
                    break;
                }
        }
    }

    /**
     * Hides the controller's content on moving to any page other than 3, but only if it was not
     * dismissed and content exists.
     */
    public void onPageChanged(int i) {
        PageController pageController = (PageController) this.target;
        if (i != 3 && !pageController.dismissed && pageController.content != null) {
            pageController.setShowing(false);
        }
    }

    @Override
    public void onGameStarted() {
        int i = ThirdH5GameBrowser.DEFAULT_VALUE;
        ((ThirdH5GameBrowser) this.target).showAdIfNeeded();
    }

    @Override
    public Object execute() {
        return Uploader.c((Uploader) this.target);
    }

    @Override
    public void execute(LauncherModel.Callbacks callbacks) {
        ((Launcher) callbacks).bindAllWidgets((ArrayList) this.target);
    }

    @Override
    public Object get() {
        return ((ViewConfiguration) this.target).getScaledMaximumFlingVelocity();
    }

    @Override
    public void onPropertyChanged(String str, float f) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Mode 5 edits the glossy effect. The hash test only narrows the choice, equals
            // confirms the name, and any other name changes nothing.
            case 5:
                GlossyConfigFragment glossyConfigFragment = (GlossyConfigFragment) obj;
                int hashCode = str.hashCode();
                if (hashCode != -1267206133) {
                    if (hashCode != -938578798) {
                        if (hashCode == 92960979 && str.equals("angle")) {
                            // The angle is shifted by 180: a value of 270 gives 90.
                            glossyConfigFragment.getGlossy().setAngle(f - 180.0f);
                        }
                    } else if (str.equals("radius")) {
                        // The radius maps as (f - 100) / 100: 150 gives 0.5, and 100 gives 0.
                        glossyConfigFragment.getGlossy().setRadius((f - 100) / 100);
                    }
                } else if (str.equals("opacity")) {
                    glossyConfigFragment.getGlossy().setOpacity(f);
                }
                glossyConfigFragment.getGlossy().getAngle();
                glossyConfigFragment.getGlossy().getRadius();
                glossyConfigFragment.getGlossy().getOpacity();
                break;
            // Any other mode edits a shape the same way; a matched name breaks out right after its
            // setter runs.
            default:
                ShapeConfigFragment shapeConfigFragment = (ShapeConfigFragment) obj;
                int hashCode2 = str.hashCode();
                if (hashCode2 != -1267206133) {
                    if (hashCode2 != 92960979) {
                        if (hashCode2 == 109250890 && str.equals("scale")) {
                            // The scale maps as (f - 50) / 100: 150 gives 1.0, and 50 gives 0.
                            shapeConfigFragment.getShape().setScale((f - 50) / 100);
                            break;
                        }
                    } else if (str.equals("angle")) {
                        shapeConfigFragment.getShape().setRotation(f - 180.0f);
                        break;
                    }
                } else if (str.equals("opacity")) {
                    // Opacity goes to the shape's fill unchanged.
                    shapeConfigFragment.getShape().getFill().setOpacity(f);
                    break;
                }
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The status bar spacer shows when the window has a status bar inset.
        ((SearchView) this.target).setStatusBarSpacerEnabled(windowInsetsCompat.getSystemWindowInsetTop() > 0);
        // The insets are returned as given, so nothing is consumed here.
        return windowInsetsCompat;
    }

    @Override
    public void onComplete() {
        int i = this.mode;
        Object obj = this.target;
        // Mode 10 and the default report 0 to their handlers; mode 15 reports 1 to the settings
        // target.
        switch (i) {
            case 10:
                ((ResultHandler) obj).onResult(0);
                break;
            case 15:
                ((AppSettings) obj).onResult(1);
                break;
            default:
                ((CompletionHandler) obj).onResult(0);
                break;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            // Mode 6: the new stroke colour, which must be an Integer, goes into the preview's
            // icon config and the preview is redrawn. Returning false tells the preference not to
            // store the value.
            case 6:
                ThemePreviewHolder themePreviewHolder = ((IconStrokeClickListener) obj2).owner.previewHolder;
                themePreviewHolder.iconConfig.strokeColor = (Integer) obj;
                ThemePreviewHolder.refresh(themePreviewHolder);
                return false;
            default:
                rounded.corners.roundcorner.MainActivity mainActivity = (rounded.corners.roundcorner.MainActivity) obj2;
                int i2 = rounded.corners.roundcorner.MainActivity.DEFAULT_VALUE;
                // Default: the corner colour is written and the corner view updated only when the
                // value differs from the stored one; commit writes synchronously.
                if (TaskLog.getCornerColor(mainActivity.getApplicationContext()) != ((Integer) obj).intValue()) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    int intValue = ((Integer) obj).intValue();
                    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putInt("pref_corner_color", intValue).commit();
                    mainActivity.cornerController.update(false, false, true);
                    break;
                }
                break;
        }
        // Returning true lets the preference store the new value.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Mode 2 opens the search style screen, and any other mode opens the dock background
            // screen. A missing activity or a failed start is caught and printed.
            case 2:
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) obj;
                try {
                    Context activity = desktopPreFragment.getActivity();
                    int i2 = SearchStyleActivity.ZERO_VALUE;
                    activity.startActivity(new Intent(activity, SearchStyleActivity.class));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                DockPreFragment dockPreFragment = (DockPreFragment) obj;
                try {
                    Context activity2 = dockPreFragment.getActivity();
                    int i3 = DockBgSettingActivity.ZERO_VALUE;
                    activity2.startActivity(new Intent(activity2, DockBgSettingActivity.class));
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
        // Returning false leaves the click unhandled, so the preference's own click handling still
        // runs.
        return false;
    }

    /**
     * The search bar is focusable in touch mode only while touch exploration is on.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.target).setFocusableInTouchMode(z);
    }

    /**
     * Returns whether the drag handle's click reached a click listener, as the command result.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return ((BottomSheetDragHandleView) this.target).performClick();
    }

    @Override
    public void run(Canvas canvas) {
        // The material library's own lambda, merged here; what it runs is private to the library,
        // and no code of this app builds this kind.
    }
}
