package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.lib.request.NodeBean;
import com.lib.request.PrefUtils;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import launcher.note10.launcher.AsyncInitializationManager;
import launcher.note10.launcher.AsyncInitializationManager$InitializationTask;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.welcomeguide.ThemeShapeSelectView;
import launcher.note10.launcher.widget.custom.OSBasicWidget;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

// Runs one of several deferred actions, selected by type.
public final class ShortcutBubbleRunnable implements Runnable {
    /**
     * Selects the action in run. Values 0 to 19 each pick a case, and any other value, including a
     * negative one, falls to the default.
     */
    public final int type;
    /**
     * Each case in run casts these three payloads to its own types, so a mismatched type code
     * throws ClassCastException when run executes.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Builds the crop action, type 4. The cropper argument is not stored: run cuts region out of
     * bitmap and delivers the piece through callback.
     */
    public ShortcutBubbleRunnable(ImageCropper cropper, DecodeCallback callback, Bitmap bitmap, Rect region) {
        this.type = 4;
        this.receiver = callback;
        this.firstArg = bitmap;
        this.secondArg = region;
    }

    /**
     * General constructor. The type code comes last here, unlike in the crop constructor.
     */
    public ShortcutBubbleRunnable(Object receiver, Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // The locals run in reverse order: e3 is receiver, e2 is firstArg and e1 is secondArg.
        int d = this.type;
        Object e1 = this.secondArg;
        Object e2 = this.firstArg;
        Object e3 = this.receiver;
        switch (d) {
            case 0:
                // Forwards the manager, a task name and the task to the manager's static runner.
                AsyncInitializationManager.runTask((AsyncInitializationManager) e3, (String) e2, (AsyncInitializationManager$InitializationTask) e1);
                return;
            case 1:
                com.android.customization.model.color.TabbedColorSectionController colorModel = (com.android.customization.model.color.TabbedColorSectionController) e3;
                ColorOption colorSet = (ColorOption) e2;
                ColorOption otherColorSet = (ColorOption) e1;
                ArrayList list = colorModel.o;
                LoadingDialog dialog = new LoadingDialog(colorModel, colorSet, otherColorSet, 1);
                list.size();
                // Throttle: the work is submitted only when elapsed realtime minus x is at least
                // 500 ms, and x is then set to now. For example, with x at 10000, a call at 10300
                // is dropped and a call at 10600 submits. A dropped call does nothing at all.
                if (SystemClock.elapsedRealtime() - colorModel.x >= 500) {
                    colorModel.x = SystemClock.elapsedRealtime();
                    ColorPresetParams params = colorModel.d;
                    params.getClass();
                    // The list and dialog go to a task on the static executor of
                    // ColorPresetParams, so the work leaves this thread.
                    ColorPresetParams.executor.submit(new DispatchTask(params, list, dialog, 2));
                    return;
                }
                return;
            case 2:
                com.android.customization.model.color.ColorSectionTabPage holder = (com.android.customization.model.color.ColorSectionTabPage) e3;
                ColorOption colorSet2 = (ColorOption) e2;
                ColorOption otherColorSet2 = (ColorOption) e1;
                com.android.customization.model.color.TabbedColorSectionController colorModel2 = holder.section;
                ArrayList list2 = colorModel2.o;
                // Same throttled submit as case 1, but the dialog is built from the holder with
                // mode 0, and the timestamp lives on holder.section.
                LoadingDialog dialog2 = new LoadingDialog(holder, colorSet2, otherColorSet2, 0);
                list2.size();
                if (SystemClock.elapsedRealtime() - colorModel2.x >= 500) {
                    colorModel2.x = SystemClock.elapsedRealtime();
                    ColorPresetParams params2 = colorModel2.d;
                    params2.getClass();
                    ColorPresetParams.executor.submit(new DispatchTask(params2, list2, dialog2, 2));
                    return;
                }
                return;
            // Adds a grid decoration built from the item list and the layout manager. Running this
            // twice adds two decorations to the same RecyclerView.
            case 3:
                ((RecyclerView) e3).addItemDecoration(new GridItemDecoration((ArrayList) e2, (GridLayoutManager) e1));
                return;
            case 4:
                DecodeCallback callback = (DecodeCallback) e3;
                Bitmap sourceBitmap = (Bitmap) e2;
                Rect region = (Rect) e1;
                // For example, a region from (10,20) to (110,70) gives a 100x50 bitmap starting at
                // x 10, y 20. A region reaching past the source's edges makes createBitmap throw
                // IllegalArgumentException.
                Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap, region.left, region.top, region.width(), region.height());
                DecodeResults.deliver(callback, croppedBitmap);
                return;
            case 5:
                RenmeRiaClickHandler handler = (RenmeRiaClickHandler) e3;
                ArrayList componentNames = (ArrayList) e2;
                ArrayList installTimes = (ArrayList) e1;
                SQLiteOpenHelper dbHelper = (FavoriteDatabaseHelper) handler.mValue;
                // The two lists are paired by index, so a size mismatch aborts the whole batch
                // before anything is written.
                if (componentNames.size() != installTimes.size()) {
                    return;
                }
                for (int i = 0; i < componentNames.size(); i++) {
                    ComponentName componentName = (ComponentName) componentNames.get(i);
                    Long installTime = (Long) installTimes.get(i);
                    long installTimeValue = installTime;
                    try {
                        // An exception on any one component is printed, and the loop moves on to
                        // the next component.
                        FavoriteAppInfo appInfo = handler.findByComponent(componentName);
                        ContentValues values = new ContentValues();
                        // An unknown component gets a new row with count 1, its install time and
                        // the current access time. The id returned by insert, which is -1 if the
                        // insert fails, is stored on a new in-memory entry appended to mItems.
                        if (appInfo == null) {
                            long now = System.currentTimeMillis();
                            values.put("componentname", componentName.flattenToString());
                            values.put("package", componentName.getPackageName());
                            values.put("installed", installTime);
                            values.put("count", 1);
                            values.put("lastAccess", now);
                            long insertedId = dbHelper.getWritableDatabase().insert("favorite", null, values);
                            FavoriteAppInfo newInfo = new FavoriteAppInfo(componentName);
                            newInfo.id = (int) insertedId;
                            newInfo.packageName = componentName.getPackageName();
                            newInfo.count = 1;
                            newInfo.installTime = installTimeValue;
                            newInfo.lastAccess = now;
                            ((ArrayList) handler.mItems).add(newInfo);
                            continue;
                        }
                        // A known component has its count bumped both in memory and in its row;
                        // for example, 3 becomes 4. Its install time and last access are also
                        // rewritten, and the row is matched by _id.
                        int newCount = appInfo.count + 1;
                        appInfo.count = newCount;
                        values.put("installed", installTime);
                        values.put("count", newCount);
                        values.put("lastAccess", System.currentTimeMillis());
                        dbHelper.getWritableDatabase().update("favorite", values, "_id=?", new String[]{"" + appInfo.id});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6:
                IconPackManager manager = (IconPackManager) e3;
                ArrayList list3 = (ArrayList) e2;
                ResultCallback callback2 = (ResultCallback) e1;
                Gson gson = manager.gson;
                Handler handler2 = manager.handler;
                SharedPreferences prefs = manager.prefs;
                Context context = manager.context;
                try {
                    // Only the first option in the list is applied. An empty list throws
                    // IndexOutOfBoundsException, which the catch below reports to the callback.
                    IconPackOption selectedOption = (IconPackOption) list3.get(0);
                    boolean isNone = selectedOption instanceof NoneColorOption;
                    boolean isPreview = manager.isPreview;
                    boolean result = false;
                    // A none option clears the stored pack. Preview mode clears the preview field,
                    // pref key and file, then refreshes icons synchronously and uses that result.
                    // Normal mode clears the selected ones, submits the refresh to the helper's
                    // executor and reports true without waiting.
                    if (isNone) {
                        if (isPreview) {
                            manager.previewIconPack = null;
                            prefs.edit().remove("selected_icon_pack_preview").commit();
                            String str = FileHelper.dirPath;
                            File previewFile = PrefUtils.Companion.getFile(context, "color_iconPack_select_preview");
                            // A failed delete of the preview file is ignored, and clearing
                            // continues.
                            try { previewFile.delete(); } catch (Throwable ignored) {}
                            result = CursorHelper.getInstance(context).refreshIcons(false);
                        } else {
                            manager.selectedIconPack = null;
                            prefs.edit().remove("selected_icon_pack").commit();
                            String str2 = FileHelper.dirPath;
                            File selectFile = PrefUtils.Companion.getFile(context, "color_iconPack_select");
                            try { selectFile.delete(); } catch (Throwable ignored) {}
                            CursorHelper helper = CursorHelper.getInstance(context);
                            ((ExecutorService) helper.executor).submit(new DispatchTask2(helper, false, 6));
                            result = true;
                        }
                        // The outcome reaches the callback 500 ms later on the manager's handler.
                        // This branch returns early, so the posting at the end of the try is never
                        // reached from here.
                        handler2.postDelayed(new PostRunnable(result, callback2), 500L);
                        return;
                    } else {
                        // A real option first starts the icon refresh, synchronously in preview
                        // and on the executor otherwise. The option is then stored as JSON in both
                        // the prefs and a file.
                        if (isPreview) {
                            CursorHelper.getInstance(context).refreshIcons(true);
                        } else {
                            CursorHelper helper2 = CursorHelper.getInstance(context);
                            ((ExecutorService) helper2.executor).submit(new DispatchTask2(helper2, true, 6));
                        }
                        if (manager.isPreview) {
                            manager.previewIconPack = selectedOption.iconOption;
                            String json = gson.toJson(selectedOption.iconOption);
                            String str3 = FileHelper.dirPath;
                            FileHelper.writeString(PrefUtils.Companion.getFile(context, "color_iconPack_select_preview"), json);
                            prefs.edit().putString("selected_icon_pack_preview", json).commit();
                        } else {
                            manager.selectedIconPack = selectedOption.iconOption;
                            String json2 = gson.toJson(selectedOption.iconOption);
                            String shape = manager.selectedIconPack.getIcon_shape();
                            // An empty or null icon shape falls back to squircle before it is
                            // applied.
                            if (TextUtils.isEmpty(shape)) {
                                shape = "squircle";
                            }
                            BitmapColorUtil.setIconShape(context, shape);
                            prefs.edit().putString("selected_icon_pack", json2).commit();
                            String str4 = FileHelper.dirPath;
                            FileHelper.writeString(PrefUtils.Companion.getFile(context, "color_iconPack_select"), json2);
                        }
                    }
                    // Success on this path is reported 500 ms later through a separate runnable.
                    handler2.postDelayed(new PreviewIconTask(callback2, 14), 500L);
                    return;
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error applying icon pack option", e);
                    // A failure is posted to the handler right away, carrying the exception, so
                    // the callback hears of it either way.
                    handler2.post(new TaskRunnable2(11, callback2, e));
                    return;
                }
            case 7:
                IconPackSettings settings = (IconPackSettings) e3;
                ArrayList themeDatum = (ArrayList) e2;
                ArrayList nodeBeans = (ArrayList) e1;
                ArrayList cachedThemes = settings.themeList;
                // Four built-in entries are appended before the downloaded themes, which then
                // follow in node order.
                themeDatum.add(new IconPack2Option("Default", "", "", R.drawable.theme_defualt_phone));
                themeDatum.add(new IconPack2Option("Cube 3d", "", "", R.drawable.theme_cube_3d_default));
                themeDatum.add(new IconPack2Option("Cube 3d 2", "", "", R.drawable.theme_cube_3d_2_default));
                themeDatum.add(new IconPack2Option("Default furry", "", "", R.drawable.theme_cube_3d_3_default));
                for (int i = 0; i < nodeBeans.size(); i++) {
                    NodeBean node = (NodeBean) nodeBeans.get(i);
                    // Each node's resources object must already be an IconPack2Option; its preview
                    // URL and name are overwritten from the node, so the node's own object is
                    // changed.
                    IconPack2Option theme = (IconPack2Option) node.getResources();
                    theme.preview_url = node.getPreview();
                    theme.name = node.getName();
                    themeDatum.add(theme);
                }
                // The cached list is replaced wholesale before the adapter is told to refresh.
                cachedThemes.clear();
                cachedThemes.addAll(themeDatum);
                settings.adapter.notifyDataSetChanged();
                
                // Pages hold 8 themes each: 20 themes give 2 full pages plus a remainder, so 3
                // dots, while 16 themes give exactly 2.
                int pageCount = cachedThemes.size() / 8;
                if (cachedThemes.size() % 8 > 0) pageCount++;
                
                LinearLayout indicatorLayout = (LinearLayout) settings.contentView.findViewById(R.id.indicator);
                int indicatorWidth = (int) settings.context.getResources().getDimension(R.dimen.preview_indicator_width);
                int indicatorHeight = (int) settings.context.getResources().getDimension(R.dimen.preview_indicator_height);
                // Old dots are removed first, so repeated runs do not pile up indicators.
                indicatorLayout.removeAllViews();
                for (int i = 0; i < pageCount; i++) {
                    ImageView indicatorItem = new ImageView(settings.context);
                    indicatorLayout.addView(indicatorItem, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
                    indicatorItem.setImageResource(R.drawable.major_a_b);
                    indicatorItem.setImageTintList(ColorStateList.valueOf(settings.context.getResources().getColor(R.color.colorPrimary)));
                }
                return;
            case 8:
                // Passes the forecast array, a string and a city location to the clock's static
                // applyWeather.
                LiuDigtalClock.applyWeather((WeatherForecast[]) e3, (String) e2, (CityLocation) e1);
                return;
            case 9:
                ShortcutAndWidgetContainer container = (ShortcutAndWidgetContainer) e3;
                BubbleTextView textView = (BubbleTextView) e2;
                Bitmap bitmap = (Bitmap) e1;
                // getCompoundDrawables returns left, top, right, bottom. The top drawable's bounds
                // are reused, otherwise the left's, otherwise empty bounds. This keeps the new
                // bitmap icon at the old icon's size and position.
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                Rect bounds = new Rect();
                Drawable topDrawable = compoundDrawables[1];
                if (topDrawable != null) {
                    bounds = topDrawable.copyBounds();
                } else {
                    Drawable leftDrawable = compoundDrawables[0];
                    if (leftDrawable != null) {
                        bounds = leftDrawable.copyBounds();
                    }
                }
                // The container's resources give the new drawable its density.
                Drawable newDrawable = new BitmapDrawable(container.getResources(), bitmap);
                newDrawable.setBounds(bounds);
                textView.applyCompoundDrawables(newDrawable);
                return;
            case 10:
                ThemeShapeSelectView selectView = (ThemeShapeSelectView) e3;
                ViewGroup rootView = (ViewGroup) e2;
                Boolean enable3dEffect = (Boolean) e1;
                boolean isChange = ThemeShapeSelectView.isChange;
                // The view is hidden and removed before the launcher is told,
                // along with the 3D flag.
                selectView.setVisibility(View.GONE);
                rootView.removeView(selectView);
                launcher.note10.launcher.ShapeSelectHideListener onHideListener = selectView.mOnHideListener;
                // Unboxing throws NullPointerException if the flag payload is null.
                boolean enabled = enable3dEffect;
                Launcher.onShapeSelectHidden(onHideListener.launcher, enabled);
                return;
            case 11:
                Context context2 = (Context) e3;
                VideoWidgetBottomDialogFragment.VideoItem videoItem = (VideoWidgetBottomDialogFragment.VideoItem) e2;
                VideoWidgetBottomDialogFragment fragment = (VideoWidgetBottomDialogFragment) e1;
                // Shows a short toast ending with the video's name.
                Toast.makeText(context2, "下载成功: " + videoItem.getName(), Toast.LENGTH_SHORT).show();
                OSBasicWidget videoView = fragment.videoWidgetView;
                // The video's name is saved under the widget's id only when the fragment has a
                // widget view.
                if (videoView != null) {
                    int i = WidgetPrefs.mode;
                    int appWidgetId = videoView.widgetId;
                    BitmapColorUtil.setVideoWidgetName(context2, appWidgetId, videoItem.getName());
                }
                // The list is refreshed only if the adapter exists.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            // Cases 12 to 19 and the default only cast the three payloads and forward them, in
            // receiver, firstArg, secondArg order, to static helpers of the mediation library.
            case 12:
                com.ironsource.mediationsdk.c.f((AbstractAdapter) e3, (String) e2, (List) e1);
                return;
            case 13:
                com.ironsource.mediationsdk.c.d((AdapterBaseInterface) e3, (String) e2, (List) e1);
                return;
            case 14:
                com.ironsource.ct.j((Context) e3, (com.ironsource.vs) e2, (com.ironsource.ts) e1);
                return;
            case 15:
                com.ironsource.d5.b((com.ironsource.d5) e3, (ImpressionDataListener) e2, (ImpressionData) e1);
                return;
            case 16:
                com.ironsource.ml.m((LevelPlayAdInfo) e3, (LevelPlayAdError) e2, (com.ironsource.ml) e1);
                return;
            case 17:
                com.ironsource.p4.c.b((com.ironsource.p4) e3, (String) e2, (com.ironsource.p4.d) e1);
                return;
            case 18:
                com.ironsource.wm.d((Context) e3, (LevelPlayInitRequest) e2, (LevelPlayInitListener) e1);
                return;
            case 19:
                com.ironsource.wm.b.b((LevelPlayInitListener) e3, (com.ironsource.ib) e2, (com.ironsource.ps) e1);
                return;
            // Any type outside 0 to 19 lands here, so an unexpected code fails on these casts
            // rather than being skipped.
            default:
                com.ironsource.x5.I((com.ironsource.x5) e3, (View) e2, (FrameLayout.LayoutParams) e1);
                return;
        }
    }
}
