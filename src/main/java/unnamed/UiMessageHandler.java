/*
 * One Handler serving several screens, choosing its behaviour by kind and casting target to that
 * screen's type. Kind 0 drives a list scrubber, 1 an image selector, 2 a GIF drawable held weakly
 * on the main looper, 3 a feedback screen, 4 a theme tab screen on a given looper, 5 a 3D
 * wallpaper preview, 6 a wallpaper cropper, 7 a weather widget screen, and any other kind a 3D
 * wallpaper store screen. For kind 0, sendMessageAtTime first drops a queued message with the same
 * what, so only the latest scrubber update is delivered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import pl.droidsonroids.gif.GifDrawable;

import launcher.note10.launcher.R;

public final class UiMessageHandler extends Handler {

    /**
     * Chooses both the handleMessage branch and the type that target is cast to. The GIF
     * constructor sets it to 2, the theme tab constructor to 4, and the KeyEvent.Callback
     * constructor takes it from the caller.
     */
    public final int kind;

    /**
     * Holds a WeakReference only for kind 2, so the drawable can be collected while messages are
     * pending; every other kind holds the screen strongly.
     */
    public final Object target;

    /**
     * Binds to the main looper whatever thread creates it.
     */
    public UiMessageHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        this.kind = 2;
        this.target = new WeakReference(drawable);
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so this must run
     * on a thread that has one.
     */
    public UiMessageHandler(KeyEvent.Callback callback, int kind) {
        super();
        this.kind = kind;
        this.target = callback;
    }

    public UiMessageHandler(NewThemeTabActivity newThemeTabActivity, Looper looper) {
        super(looper);
        this.kind = 4;
        this.target = newThemeTabActivity;
    }


    @Override
    public final void handleMessage(final Message message) {
        switch (this.kind) {
            case 0: {
                // A what of 1000 scrolls to a section and 1001 places the indicator bubble; any
                // other what goes to Handler's default handling.
                BaseRecyclerViewScrubber baseRecyclerViewScrubber = (BaseRecyclerViewScrubber) this.target;
                int what = message.what;
                if (what != 1000) {
                    if (what != 1001) {
                        super.handleMessage(message);
                        return;
                    }
                    // arg1 is the touched section, arg2 scales its x position, and obj is the
                    // current index passed to mapIndex.
                    int section = message.arg1;
                    int offset = message.arg2;
                    int intValue = ((Integer) message.obj).intValue();
                    if (baseRecyclerViewScrubber.indicatorView != null) {
                        int mapIndex = baseRecyclerViewScrubber.sections.mapIndex(intValue, section);
                        String string = baseRecyclerViewScrubber.sections.getString(mapIndex);
                        // With only a string array, x is spread evenly: arg2 300, section 2 and 6
                        // entries give 100. With a section list, the letter bar's measured
                        // position for that section is used instead, or 0 if it has none.
                        float f = ((float) (offset * section)) / ((float) baseRecyclerViewScrubber.sections.size());
                        if (((SectionList) baseRecyclerViewScrubber.sections.secondary) != null) {
                            float[] positions = baseRecyclerViewScrubber.letterBar.letterPositions;

                            f = positions != null && section < positions.length ? positions[section] : 0.0f;
                        }
                        // Shifts x left by half the indicator's width so the bubble is centered on
                        // it.
                        float measuredWidth = f - ((float) (baseRecyclerViewScrubber.indicatorView.getMeasuredWidth() / 2));

                        baseRecyclerViewScrubber.indicatorView.setTranslationX(measuredWidth);
                        baseRecyclerViewScrubber.indicatorView.setText(string);
                        return;
                    }
                    return;
                }
                // Without a paged view, a plain recycler view scrolls to the section's first item,
                // and a missing or zero position is skipped.
                int position = message.arg1;
                if (baseRecyclerViewScrubber.pagedView == null) {
                    if (baseRecyclerViewScrubber.recyclerView == null) {
                        return;
                    }
                    Integer num = (Integer) baseRecyclerViewScrubber.sectionPositions.get(baseRecyclerViewScrubber.sections.getString(position));
                    if (num != null && num.intValue() > 0) {
                        baseRecyclerViewScrubber.recyclerView.scrollToPosition(num.intValue());
                        return;
                    }
                    return;
                }
                // Moves position to the last index when the touched section is the last one or
                // beyond.
                int next = position + 1;
                int size = baseRecyclerViewScrubber.sections.size();
                final TaggedHolder scrubberAdapter = baseRecyclerViewScrubber.sections;
                if (next < size) {
                    scrubberAdapter.getString(position);
                    baseRecyclerViewScrubber.sections.getString(next);
                } else {
                    int last = scrubberAdapter.size() - 1;
                    scrubberAdapter.getString(last);
                    baseRecyclerViewScrubber.sections.getString(last);
                    position = last;
                }
                // Item index of the chosen section; it throws if that section has no entry in
                // sectionPositions. Its page is this index divided by itemsPerPage.
                int intValue2 = ((Integer)
                        baseRecyclerViewScrubber.sectionPositions.get(
                                baseRecyclerViewScrubber.sections.getString(position))).intValue();
                // Walks forward to the last section whose first item is on the same page, skipping
                // sections with no mapped position and stepping back one on reaching a later page.
                // For example, with 20 per page and positions 0, 12 and 25 starting at index 0,
                // index 2 lies on page 1, so end becomes 1.
                int end = position;
                while (true) {
                    Integer mappedIndex = (Integer) baseRecyclerViewScrubber.sectionPositions.get(baseRecyclerViewScrubber.sections.getString(end));
                    if (mappedIndex != null) {
                        int intValue3 = mappedIndex.intValue();
                        int perPage = baseRecyclerViewScrubber.itemsPerPage;
                        if (intValue3 / perPage != intValue2 / perPage) {
                            end--;
                            break;
                        }
                    }
                    if (end == baseRecyclerViewScrubber.sections.size() - 1) {
                        break;
                    }
                    end++;
                }


                // walk back to the first section on the same page
                while (true) {
                    // Stops at index 0 or on reaching a section whose first item lies on an
                    // earlier page. That earlier section stays in range because its items run onto
                    // this page, unless the following section starts exactly on a page boundary,
                    // in which case position moves forward one; for example, positions 0 and 20
                    // with page 1 give position 1.
                    Integer current = (Integer) baseRecyclerViewScrubber.sectionPositions.get(baseRecyclerViewScrubber.sections.getString(position));
                    Integer following = position < baseRecyclerViewScrubber.sections.size() - 2 ? (Integer) baseRecyclerViewScrubber.sectionPositions.get(baseRecyclerViewScrubber.sections.getString(position + 1)) : null;
                    if (position >= 0 && (current == null || (current.intValue() / baseRecyclerViewScrubber.itemsPerPage) == (intValue2 / baseRecyclerViewScrubber.itemsPerPage))) {
                        if (position == 0) {
                            break;
                        }
                        position += -1;
                        continue;
                    }
                    if (position < 0 || (following != null && following.intValue() % baseRecyclerViewScrubber.itemsPerPage == 0)) {
                        position++;
                    }
                    break;
                }
                // Highlights sections position through end and snaps to the chosen section's page;
                // for example, item 45 with 20 per page gives page 2.
                baseRecyclerViewScrubber.highlightRange(position, end);
                baseRecyclerViewScrubber.pagedView.snapToPage(intValue2 / baseRecyclerViewScrubber.itemsPerPage, 750, true);
                return;

            }


            case 1:
            {
                // With what 0 and an empty, non-null selection, the counter text is reset to 0 of
                // the maximum. With what 1, the grid scrolls to its last item, clamped at 0 for an
                // empty adapter.
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                super.handleMessage(message);
                int what = message.what;
                if (what == 0) {
                    ArrayList arrayList = imageSelectorActivity.selectedImages;
                    if (arrayList != null && arrayList.size() == 0) {
                        imageSelectorActivity.selectCountText.setText(imageSelectorActivity.getResources().getString(R.string.image_select_text, 0, Integer.valueOf(imageSelectorActivity.maxSelectCount)));
                    }
                } else if (what == 1) {
                    imageSelectorActivity.imageRecyclerView.scrollToPosition(Math.max(0, imageSelectorActivity.imageAdapter.getItemCount() - 1));
                }
                return;
            }

            case 2:
            {
                // If the drawable has been collected, the message is dropped; a what of -1 asks
                // the drawable to redraw.
                GifDrawable drawable = (GifDrawable) ((WeakReference) this.target).get();
                if (drawable != null) {
                    if (message.what == -1) {
                        drawable.invalidateSelf();
                        return;
                    }
                    // Any other what is an animation's end, for the drawable's listeners, which
                    // the gif library keeps to itself.
                    return;
                }
                return;
            }

            case 3:
            {
                MainActivity mainActivity = (MainActivity) target;
                int what = message.what;
                // On success, the sent text becomes a new user item at the top of the list and the
                // cached draft is cleared. The preview is hidden and the add-image
                // controls are shown again.
                if (what == 100) {
                    mainActivity.progressDialog.cancel();
                    mainActivity.typeGroup.clearCheck();
                    ToastMaker.makeToast(mainActivity, Toast.LENGTH_SHORT, mainActivity.getResources().getString(R.string.feedback_succeed)).show();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mainActivity.latestFeedback = new SelectableItem();
                    SelectableItem newItem = mainActivity.latestFeedback;
                    newItem.time = simpleDateFormat.format(new Date());
                    SelectableItem sentItem = mainActivity.latestFeedback;
                    sentItem.content = mainActivity.content;
                    sentItem.type = 0;
                    sentItem.fromUser = true;
                    mainActivity.feedbackList.add(0, mainActivity.latestFeedback);
                    mainActivity.editor.putString("content_cache", "");
                    mainActivity.editor.commit();
                    mainActivity.contentEdit.setText("");
                    mainActivity.addImageText.setText(mainActivity.getResources().getString(R.string.feedback_add_image));
                    mainActivity.imagePreview.setVisibility(View.GONE);
                    mainActivity.addImageIcon.setVisibility(View.VISIBLE);
                    mainActivity.addImageLayout.setClickable(true);
                    mainActivity.feedbackAdapter.notifyDataSetChanged();
                } else if (what == 200) {
                    // On failure, the typed text is kept as the "content_cache" draft so the next
                    // attempt can restore it.
                    mainActivity.progressDialog.cancel();
                    ToastMaker.makeToast(mainActivity, Toast.LENGTH_SHORT, mainActivity.getResources().getString(R.string.feedback_fail)).show();
                    mainActivity.editor.putString("content_cache", mainActivity.content);
                    mainActivity.editor.commit();
                } else if (what == 300) {
                    // Appends history parsed from historyJson only when it is non-empty, then
                    // refreshes the list either way.
                    String str2 = mainActivity.historyJson;
                    if (!(str2 == null || str2.equals(""))) {
                        mainActivity.feedbackList.addAll(ScreenMetrics.parseFeedbackList(mainActivity.historyJson));
                    }
                    mainActivity.feedbackAdapter.notifyDataSetChanged();
                }
                super.handleMessage(message);
                return;
            }

            case 4:
            {
                if (message.what == 6) {
                    new ArrayList<>();
                    throw null;
                }
                return;
            }

            case 5:
            {
                // A what of 3 installs the downloaded preview URLs and a what of 4 shows a
                // network-error toast; any other value is ignored.
                Wallpaper3dPreview wallpaperDetailActivity = (Wallpaper3dPreview) this.target;
                int what = message.what;
                if (what != 3) {
                    if (what == 4) {
                        CommonUtils.makeToast(wallpaperDetailActivity, 1, "Network error, please try again later").show();
                    }
                    return;
                }
                wallpaperDetailActivity.previewUrls = (ArrayList) wallpaperDetailActivity.downloadTask.result;
                // Saves the URL list under "picPreURL" before showing the surface and posting a
                // follow-up task 500 ms later.
                BitmapColorUtil.saveList(wallpaperDetailActivity.previewUrls, wallpaperDetailActivity.prefs, "picPreURL");

                wallpaperDetailActivity.glSurfaceView.setVisibility(View.VISIBLE);
                wallpaperDetailActivity.handler.postDelayed(new TaskRunnable4(this, 23), 500);
                // Dismisses the loading dialog unless its base context is an Activity that is
                // finishing; dismiss errors are ignored, and the reference is cleared in every
                // case.
                if (wallpaperDetailActivity.loadingDialog != null) {
                    Context baseContext = ((AppCompatActivity) wallpaperDetailActivity.loadingDialog.activity).getBaseContext();
                    if (!(baseContext instanceof Activity)) {
                        try {
                            wallpaperDetailActivity.loadingDialog.dialog.dismiss();
                        } catch (Exception e) {
                            // ignored
                        }
                    } else if (!((Activity) baseContext).isFinishing()) {
                        try {
                            wallpaperDetailActivity.loadingDialog.dialog.dismiss();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    wallpaperDetailActivity.loadingDialog = null;
                }
                return;


            }

            case 6:
            {
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
                // Uses separate ifs: 1001 hides the progress bar and reports failure, 1002 reports
                // success, and every what then reaches the default handler.
                if (message.what == 1001) {
                    final ProgressBar progressBar = (ProgressBar) wallpaperCropperActivity.findViewById(R.id.progressBar1);
                    progressBar.setVisibility(View.INVISIBLE);
                    ToastMaker.makeText(wallpaperCropperActivity.getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
                if (message.what == 1002) {
                    ToastMaker.makeText(wallpaperCropperActivity.getApplicationContext(), R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                }
                super.handleMessage(message);
                return;
            }

            case 7:
            {
                // A what of 105 carrying a WeatherForecast updates the screen using the saved
                // "time_stamp", which defaults to 0. A what of 404 hides the content and loading
                // views and shows the error view.
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) target;
                super.handleMessage(message);
                int what = message.what;
                if (what == 105) {
                    Object obj = message.obj;
                    if (obj != null && (obj instanceof WeatherForecast)) {
                        SharedPreferences preferences = widgetWeatherActivity.prefs;
                        long timeStamp = 0L;
                        try {
                            timeStamp = preferences.getLong("time_stamp", 0L);
                        } catch (Exception e) {
                            // a value of the wrong type is dropped
                            preferences.edit().remove("time_stamp").commit();
                        }
                        WidgetWeatherActivity.updateWeather(widgetWeatherActivity, (WeatherForecast) obj, widgetWeatherActivity.weatherCity, timeStamp);
                    }
                    return;
                } else if (what == 404) {
                    widgetWeatherActivity.weatherLayout.setVisibility(View.INVISIBLE);
                    widgetWeatherActivity.loadingView.setVisibility(View.INVISIBLE);
                    widgetWeatherActivity.errorView.setVisibility(View.VISIBLE);
                }
                return;
            }

        }
        // Any kind not matched above lands here. Each listed what first clears all pending
        // callbacks and messages on the store screen's uiHandler.
        wallpaper3dStoreMain mainActivity = (wallpaper3dStoreMain) this.target;
        Handler mHandler = mainActivity.uiHandler;
        switch (message.what) {
            case 1:
                // arg1 is the selected index and is written to "WALLPAPER_VERSION" only when it
                // differs from the stored value. The list is then refilled from loadTask's
                // results, reusing the existing list object when there is one, so code holding
                // that list sees the new items.
                mainActivity.selectedIndex = message.arg1;
                mHandler.removeCallbacksAndMessages(null);
                if (mainActivity.selectedIndex != mainActivity.prefs.getInt("WALLPAPER_VERSION", -1)) {
                    mainActivity.prefs.edit().putInt("WALLPAPER_VERSION", mainActivity.selectedIndex).apply();
                }
                wallpaper3dStoreMain.dismissLoadingDialog(mainActivity);
                if (mainActivity.wallpaperList != null) {
                    mainActivity.wallpaperList.clear();
                    mainActivity.wallpaperList.addAll(mainActivity.loadTask.wallpapers);
                } else {
                    mainActivity.wallpaperList = mainActivity.loadTask.wallpapers;
                }
                mainActivity.setupPager();
                break;
            case 2:
                mHandler.removeCallbacksAndMessages(null);
                Toast networkFailToast = Toast.makeText(mainActivity, R.string.network_fail, Toast.LENGTH_LONG);
                // On API 24 and 25 the toast is passed through CommonUtils.fixToast before it is
                // shown.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    CommonUtils.fixToast(networkFailToast);
                }
                networkFailToast.show();
                break;
            case 3:
                mHandler.removeCallbacksAndMessages(null);
                break;
            case 4:
                mHandler.removeCallbacksAndMessages(null);
                break;
            case 5:
                mHandler.removeCallbacksAndMessages(null);
                break;
            case 6:
                mHandler.removeCallbacksAndMessages(null);
                break;
        }
    }


    @Override
    public boolean sendMessageAtTime(Message message, long j) {
        switch (this.kind) {
            // For kind 0, a queued message with the same what is removed first, so rapid updates
            // collapse to the newest; a null message is logged and refused with false.
            case 0: {
                if (message != null) {
                    if (hasMessages(message.what)) {
                        removeMessages(message.what);
                    }
                    return super.sendMessageAtTime(message, j);
                } else {
                    LogHelper.logError("'msg' cannot be null!");
                }
                return false;
            }
            default:
            return super.sendMessageAtTime(message, j);
        }
    }
}
