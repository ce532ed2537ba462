/*
 * Executes one small job per instance when run, choosing it by kind and casting target and
 * argument to the types that job needs, so a task must be built with a kind and matching objects
 * or run throws ClassCastException. The jobs show a downloaded recommendation file, load device
 * images for the selector, open the live wallpaper picker, commit preference edits, fire a delayed
 * click, build the latest-themes list from the store config, answer billing listeners, and cancel
 * a slow future. Every case ends in return, so the code after the switch runs only for kinds
 * outside 0 to 8. All work happens on whatever thread calls run.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.theme.ThemeLikeHelper;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.note10.launcher.R;
import launcher.note10.launcher.billing.BillingManager;

import org.json.JSONArray;
import org.json.JSONObject;

/** Runs one of several small tasks, chosen by {@link #kind}. */
public final class BackgroundTask2 implements Runnable {
    /**
     * Selects the branch of run; 0 to 8 each have a case, and any other value runs the
     * future-cancelling code after the switch.
     */
    public final int kind;
    /**
     * The object the job acts on or reports to, such as a callback, view, editor, listener or
     * Runnable; its type must match what the chosen case casts it to.
     */
    public final Object target;
    /**
     * The job's input, such as a file, activity, context, list, billing client or Future; kind 0
     * is the one case that tolerates it being null.
     */
    public final Object argument;

    /**
     * General constructor; the caller must give target and argument the types that the chosen case
     * casts to.
     */
    public BackgroundTask2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a kind 3 task, which commits the given editor when run.
     */
    public BackgroundTask2(SharedPreferences.Editor editor, Object argument, String tag) {
        this.kind = 3;
        this.argument = argument;
        this.target = editor;
    }

    /**
     * Takes argument before target; otherwise sets the same three fields as the general
     * constructor.
     */
    public BackgroundTask2(Object argument, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            // Kind 0: argument is the downloaded File, and target is a RecommendCallback whose
            // owner is the AppRecommendActivity that shows it.
            case 0: {
                File file = (File)this.argument;
                BackgroundTask2 backgroundTask2 = this;
                AppRecommendActivity activity = (AppRecommendActivity)((RecommendCallback)backgroundTask2.target).owner;
                // Stops early when the activity is finishing or the file is null or absent, so the
                // media view is never handed a missing file.
                if (activity.isFinishing() || file == null || !file.exists()) return;
                String string = file.getName();
                // The view is chosen by file suffix, case-sensitively: "a.png" is shown as an
                // image, "a.gif" as an animation, and any other name, including "A.PNG", falls
                // through to video playback.
                if (string.endsWith(".png")) {
                    MediaView mediaView = activity.mediaView;
                    mediaView.showImage(file);
                    return;
                }
                if (string.endsWith(".gif")) {
                    MediaView mediaView = activity.mediaView;
                    mediaView.showGif(file);
                    return;
                }
                MediaView mediaView = activity.mediaView;
                if (!file.exists()) return;
                mediaView.videoView.setVideoPath(file.getAbsolutePath());
                // The view is shown before playback starts.
                mediaView.videoView.setVisibility(View.VISIBLE);
                mediaView.videoView.start();
                return;
            }
            // Kind 1: argument is the ImageSelectorActivity whose resolver is queried, and target
            // is the ImageLoadCallback that receives the result.
            case 1: {
                Cursor cursor;
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                BackgroundTask2 backgroundTask2 = this;
                ImageSelectorActivity activity = (ImageSelectorActivity)backgroundTask2.argument;
                ContentResolver contentResolver = activity.getContentResolver();
                try {
                    // Rows come sorted by date_added ascending; a failed query leaves cursor null,
                    // so an empty list still goes through loading and the UI callback below.
                    cursor = contentResolver.query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added");
                } catch (Exception e) {
                    cursor = null;
                }
                ArrayList images = new ArrayList();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row that fails to read is printed and skipped, so one bad entry does
                        // not stop the rest.
                        try {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            // Builds a content URI from the row's _id; for example, id 42 gives
                            // the external images collection URI ending in "/42".
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            images.add(new Image(path, dateAdded, displayName, 1L, contentUri));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The cursor is closed only after every row has been copied into an Image.
                    cursor.close();
                }
                // Reverses the ascending query order so the newest image comes first.
                Collections.reverse(images);
                ImageLoadCallback callback = (ImageLoadCallback)backgroundTask2.target;
                // The loaded list is stored on the callback's activity before the runnable is
                // posted, so the UI-thread code finds loadedImages already set.
                ArrayList loadedImages = BitmapLoader.load(activity, images, false);
                ImageSelectorActivity imageSelectorActivity = callback.activity;
                imageSelectorActivity.loadedImages = loadedImages;
                imageSelectorActivity.runOnUiThread(new MainTaskRunnable(callback, 13));
                return;
            }
            // Kind 2: argument is a Context and target the live wallpaper service class to
            // preselect; each later attempt runs only when the one before threw
            // ActivityNotFoundException, and any other exception propagates.
            case 2: {
                BackgroundTask2 backgroundTask2 = this;
                Context context = (Context)backgroundTask2.argument;
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // The ComponentName pairs the context's package with the target class, so the
                    // picker opens on that wallpaper directly.
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, (Class)backgroundTask2.target));
                    // FLAG_ACTIVITY_NEW_TASK is required when the context may not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        // First fallback: the generic live wallpaper chooser, with no component
                        // preselected.
                        Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        activityNotFoundException.printStackTrace();
                        try {
                            // Last fallback: a device-specific wallpaper action; if that is
                            // missing too, the failure is only printed and nothing opens.
                            Intent intent = new Intent();
                            intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException activityNotFoundException2) {
                            activityNotFoundException2.printStackTrace();
                            return;
                        }
                    }
                }
            }
            // Kind 3: target is the editor set by the second constructor.
            case 3: {
                Objects.toString(this.argument);
                BackgroundTask2 backgroundTask2 = this;
                try {
                    ((SharedPreferences.Editor) backgroundTask2.target).commit();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            // Kind 4: target is the DelayedClickListener that scheduled this task, and argument is
            // the clicked View.
            case 4: {
                DelayedClickListener clickListener = (DelayedClickListener)this.target;
                BackgroundTask2 backgroundTask2 = this;
                // Cleared before the wrapped listener runs, so scheduled is already false during
                // onClick and after it returns.
                clickListener.scheduled = false;
                View view = (View)backgroundTask2.argument;
                View.OnClickListener listener = clickListener.listener;
                // With no wrapped listener, the task only resets the flag.
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
            case 5: {
                // Parses the store config and fills the list of latest themes.
                BackgroundTask2 backgroundTask2 = this;
                // Kind 5: target is the ThemeLatestView that supplies the context, the theme
                // counter and the themes list, and argument is the list that receives the latest
                // themes; that list is appended to and is never cleared here.
                ThemeLatestView themeLatestView = (ThemeLatestView) backgroundTask2.target;
                Context context = themeLatestView.appContext;
                ArrayList themes = themeLatestView.themes;
                ArrayList latestThemes = (ArrayList) backgroundTask2.argument;
                String config = null;
                try {
                    // Any failure to load leaves config null, and a null or empty config skips all
                    // parsing, so the argument list is left untouched.
                    config = ThemeConfigService.loadConfig();
                } catch (Exception exception) {
                }
                if (!TextUtils.isEmpty(config)) {
                    ArrayList<ThemeData> parsedThemes = new ArrayList<ThemeData>();
                    try {
                        // Any JSON error inside this try, including getJSONArray on a missing
                        // category_name, abandons parsing; since the list is filled only after the
                        // loop, no theme from this run is added.
                        JSONObject root = new JSONObject(config);
                        JSONArray themeArray = root.optJSONArray("themes");
                        if (themeArray != null) {
                            for (int i = 0; i < themeArray.length(); ++i) {
                                JSONObject themeObject = themeArray.getJSONObject(i);
                                ThemeData themeData = new ThemeData();
                                ArrayList longPreviews = themeData.longPreviewUrls;
                                // Entries whose theme_version is above 2 are skipped entirely; a
                                // missing version counts as 1.
                                int version = themeObject.optInt("theme_version", 1);
                                String configKey = ThemeConfigService.configKey;
                                if (version <= 2) {
                                    themeData.name = themeObject.optString("theme_name");
                                    themeData.savePath = FileDeleter.themeDir;
                                    themeData.id = themeObject.optInt("theme_id");
                                    themeData.likeCount = themeObject.optInt("theme_like");
                                    themeData.zipSize = themeObject.optDouble("zip_size");
                                    themeData.isPrime = themeObject.optInt("prime_tag") == 1;
                                    themeData.tags.clear();
                                    JSONArray tagArray = themeObject.optJSONArray("tag_category");
                                    if (tagArray != null) {
                                        for (int j = 0; j < tagArray.length(); ++j) {
                                            themeData.tags.add(tagArray.getString(j));
                                        }
                                    }
                                    themeData.previewUrls.clear();
                                    JSONArray previewArray = themeObject.optJSONArray("theme_preview");
                                    if (previewArray != null) {
                                        for (int j = 0; j < previewArray.length(); ++j) {
                                            String preview = previewArray.getString(j);
                                            int previewMode = ThemeLikeHelper.mode;
                                            // Uri.encode keeps letters, digits, its unreserved
                                            // marks and the characters in the second argument, and
                                            // percent-encodes the rest; for example, "my
                                            // theme.jpg" becomes "my%20theme.jpg", while "://" and
                                            // "?a=b" stay as they are.
                                            preview = Uri.encode(preview, "-![.:/,%?&=]");
                                            if (preview == null) continue;
                                            // A preview carrying this marker is used only when the
                                            // app's package name equals the checked one; it then
                                            // replaces the first earlier preview whose URL
                                            // contains its base, and it is dropped when none does.
                                            if (preview.contains("ZZZ_winner_")) {
                                                if (!"com.winner.launcher".equals(context.getPackageName())) continue;
                                                String stripped = preview.replace("ZZZ_winner_", "");
                                                // The base is the URL with the marker removed and
                                                // everything from the first '?' cut off; for
                                                // example, "p/a.jpg?v=2" gives "p/a.jpg".
                                                Matcher matcher = Pattern.compile("\\?.*").matcher(stripped);
                                                String baseUrl = matcher.replaceAll("");
                                                for (int k = 0; k < themeData.previewUrls.size(); ++k) {
                                                    if (!themeData.previewUrls.get(k).contains(baseUrl)) continue;
                                                    themeData.previewUrls.set(k, preview);
                                                    break;
                                                }
                                                continue;
                                            }
                                            themeData.previewUrls.add(preview);
                                        }
                                    }
                                    JSONArray longPreviewArray = themeObject.optJSONArray("theme_preview_9-19");
                                    if (longPreviewArray != null) {
                                        // Long previews are cleared only when the key is present;
                                        // otherwise the list keeps whatever the new ThemeData
                                        // started with.
                                        longPreviews.clear();
                                        for (int j = 0; j < longPreviewArray.length(); ++j) {
                                            String longPreview = longPreviewArray.getString(j);
                                            int longPreviewMode = ThemeLikeHelper.mode;
                                            longPreview = Uri.encode(longPreview, "-![.:/,%?&=]");
                                            longPreviews.add(longPreview);
                                        }
                                    }
                                    // The cover is the first long preview if there is one, else
                                    // the first regular preview; with neither, coverUrl keeps the
                                    // value ThemeData gave it.
                                    if (ScreenMetrics.isNotEmpty(longPreviews)) {
                                        themeData.coverUrl = (String) longPreviews.get(0);
                                    } else if (ScreenMetrics.isNotEmpty(themeData.previewUrls)) {
                                        themeData.coverUrl = themeData.previewUrls.get(0);
                                    }
                                    themeData.categories.clear();
                                    JSONArray categoryArray = themeObject.getJSONArray("category_name");
                                    for (int l = 0; l < categoryArray.length(); ++l) {
                                        themeData.categories.add(categoryArray.getString(l));
                                    }
                                    if (themeData.categories != null) {
                                        // A theme with no categories is skipped; otherwise its
                                        // first category decides below whether it counts as
                                        // latest.
                                        if (themeData.categories.size() <= 0) continue;
                                        themeData.category = themeData.categories.get(0);
                                    }
                                    String zipUrl = themeObject.optString("zip_url");
                                    int zipMode = ThemeLikeHelper.mode;
                                    themeData.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
                                    // A theme with no zip URL is skipped, so every kept theme is
                                    // marked downloadable.
                                    if (TextUtils.isEmpty(themeData.zipUrl)) continue;
                                    themeData.downloadable = true;
                                    themeData.packageName = "com.welrovan.theme." + themeData.name;
                                    // 19 is the length of "com.welrovan.theme.", so this yields
                                    // the theme name; for example, "com.welrovan.theme.Ocean"
                                    // gives "Ocean".
                                    String folderName = themeData.packageName.substring(19);
                                    File file = new File(themeData.savePath + folderName);
                                    // Only themes whose folder does not yet exist under the save
                                    // path are kept. Each kept theme takes the next value of the
                                    // view's themeCount field, which keeps growing across runs.
                                    if (!file.exists()) {
                                        themeData.position = themeLatestView.themeCount++;
                                        parsedThemes.add(themeData);
                                    }
                                }
                            }
                        }
                        ArrayList<ThemeData> featuredThemes = new ArrayList<ThemeData>();
                        for (ThemeData themeData : parsedThemes) {
                            Iterator iterator;
                            String channel = KKStoreTabHostActivity.channel;
                            if (!TextUtils.isEmpty("")) {
                                iterator = themeData.tags.iterator();
                                while (iterator.hasNext()) {
                                    String tag = (String) iterator.next();
                                    String tagChannel = KKStoreTabHostActivity.channel;
                                    if (!"".contains(tag)) continue;
                                    latestThemes.add(themeData);
                                    featuredThemes.add(themeData);
                                    iterator = null;
                                    break;
                                }
                                if (iterator == null) continue;
                            }
                            // Only the category text decides membership: "Latest" or "Lastest" in
                            // any letter case, such as "latest". Other themes are parsed but not
                            // listed.
                            if (!themeData.category.equalsIgnoreCase("Latest") && !themeData.category.equalsIgnoreCase("Lastest")) continue;
                            latestThemes.add(themeData);
                        }
                        // Sorting and the fixed entries apply only when at least one latest theme
                        // was found.
                        if (ScreenMetrics.isNotEmpty(latestThemes)) {
                            int sortMode;
                            SharedPreferences sharedPreferences = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                            try {
                                // getInt throws when the stored value has another type; the key is
                                // then removed and the default 2 is used.
                                sortMode = sharedPreferences.getInt("theme_latest_sort", 2);
                            } catch (Exception exception) {
                                sharedPreferences.edit().remove("theme_latest_sort").apply();
                                sortMode = 2;
                            }
                            // Mode 0 shuffles, mode 1 sorts with comparator 7, and 2 or any other
                            // value keeps the config order.
                            if (sortMode == 0) {
                                Collections.shuffle(latestThemes);
                                if (ScreenMetrics.isNotEmpty(featuredThemes)) {
                                    Collections.shuffle(featuredThemes);
                                    String channel = KKStoreTabHostActivity.channel;
                                    if (TextUtils.equals("", "Win") || !(featuredThemes.size() > 2)) {
                                        latestThemes.removeAll(featuredThemes);
                                        latestThemes.addAll(0, featuredThemes);
                                    } else {
                                        Collections.swap(latestThemes, 0, latestThemes.indexOf(featuredThemes.get(0)));
                                        Collections.swap(latestThemes, 1, latestThemes.indexOf(featuredThemes.get(1)));
                                    }
                                }
                            } else if (sortMode == 1) {
                                Collections.sort(latestThemes, new SortComparator(7));
                            }
                            // For one specific host package name, four fixed theme entries are
                            // inserted at random positions near the front of the list.
                            if (TextUtils.equals(themeLatestView.getContext().getPackageName(), "launcher.mi.launcher.v2")) {
                                ThemeData themeData;
                                themeData = new ThemeData();
                                themeData.name = "MIUI Light Luxury";
                                themeData.packageName = themeLatestView.getContext().getPackageName() + ".Mi10";
                                themeData.isInstalled = false;
                                themeData.previewUrls.add("https://themes.example/constellation_theme/miui_preview_defalut_2.jpg");
                                themeData.coverUrl = "https://themes.example/constellation_theme/miui_preview_defalut_2.jpg";
                                themeData.savePath = FileDeleter.themeDir;
                                themeData.downloadable = true;
                                themeData.position = themes.size();
                                themeData.zipSize = 0.12;
                                themeData.thumbnailRes = R.drawable.wallpaper_default;
                                themeData.likeCount = 7398;
                                themeData.initialLikeCount = 7398;
                                ThemeData themeData2 = new ThemeData();
                                themeData2.name = "MIUI Man";
                                themeData2.packageName = "com.welrovan.theme.MIUI Man";
                                themeData2.downloadable = true;
                                themeData2.zipUrl = "https://themes.example/constellation_theme/MIUI Man.zip";
                                themeData2.previewUrls.add("https://themes.example/constellation_theme/miui_preview_man_2.jpg");
                                themeData2.coverUrl = "https://themes.example/constellation_theme/miui_preview_man_2.jpg";
                                themeData2.savePath = FileDeleter.themeDir;
                                themeData2.isInstalled = false;
                                themeData2.position = themes.size();
                                themeData2.likeCount = 5342;
                                themeData2.zipSize = 0.12;
                                ThemeData themeData3 = new ThemeData();
                                themeData3.name = "MIUI Lady";
                                themeData3.packageName = "com.welrovan.theme.MIUI Lady";
                                themeData3.downloadable = true;
                                themeData3.zipUrl = "https://themes.example/constellation_theme/MIUI Lady.zip";
                                themeData3.previewUrls.add("https://themes.example/constellation_theme/miui_preview_lady_2.jpg");
                                themeData3.coverUrl = "https://themes.example/constellation_theme/miui_preview_lady_2.jpg";
                                themeData3.savePath = FileDeleter.themeDir;
                                themeData3.isInstalled = false;
                                themeData3.position = themes.size();
                                themeData3.likeCount = 4811;
                                themeData3.zipSize = 0.12;
                                ThemeData themeData4 = new ThemeData();
                                themeData4.name = "MIUI Business";
                                themeData4.packageName = "com.welrovan.theme.MIUI Business";
                                themeData4.downloadable = true;
                                themeData4.zipUrl = "https://themes.example/constellation_theme/MIUI Business.zip";
                                themeData4.previewUrls.add("https://themes.example/constellation_theme/miui_preview_business_2.jpg");
                                themeData4.coverUrl = "https://themes.example/constellation_theme/miui_preview_business_2.jpg";
                                themeData4.savePath = FileDeleter.themeDir;
                                themeData4.isInstalled = false;
                                themeData4.position = themes.size();
                                themeData4.zipSize = 0.13;
                                themeData4.likeCount = 3951;
                                // Each bound is min(n, size+1), so the index never passes the end;
                                // with 2 themes, nextInt(min(4, 3)) picks 0 to 2. Each add grows
                                // the list before the next bound is taken, so the four entries
                                // land within the first 4, 5, 6 and 7 slots in turn.
                                latestThemes.add(new Random().nextInt(Math.min(4, latestThemes.size() + 1)), themeData4);
                                latestThemes.add(new Random().nextInt(Math.min(5, latestThemes.size() + 1)), themeData2);
                                latestThemes.add(new Random().nextInt(Math.min(6, latestThemes.size() + 1)), themeData3);
                                latestThemes.add(new Random().nextInt(Math.min(7, latestThemes.size() + 1)), themeData);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            // Kind 6: argument is the billing client and target the purchases listener to answer.
            case 6: {
                BackgroundTask2 backgroundTask2 = this;
                BillingClient billingClient = (BillingClient)backgroundTask2.argument;
                PurchasesResponseListener listener = (PurchasesResponseListener)backgroundTask2.target;
                billingClient.getClass();
                // Replies at once with the timeout result and an empty purchase list, after
                // reportError records it.
                BillingResult billingResult = BillingResults.TIMEOUT;
                billingClient.reportError(BillingEvents.of(24, 9, billingResult));
                listener.onQueryPurchasesResponse(billingResult, zzai.zzk());
                return;
            }
            // Kind 7: the product-details counterpart of kind 6. After the report, it answers with
            // the timeout result and a new, empty ArrayList.
            case 7: {
                BackgroundTask2 backgroundTask2 = this;
                BillingClient billingClient = (BillingClient)backgroundTask2.argument;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) backgroundTask2.target;
                billingClient.getClass();
                BillingResult billingResult = BillingResults.TIMEOUT;
                billingClient.reportError(BillingEvents.of(24, 7, billingResult));
                listener.onProductDetailsResponse(billingResult, new ArrayList<>());
                return;
            }
            // Kind 8: target is the BillingResult to deliver, and argument is the billing client
            // whose receiverHolder holds the listener.
            case 8: {
                BackgroundTask2 backgroundTask2 = this;
                BillingClient billingClient = (BillingClient)backgroundTask2.argument;
                BillingResult billingResult = (BillingResult) backgroundTask2.target;
                ReceiverHolder broadcastManager = billingClient.receiverHolder;
                // The result goes to the listener with a null purchase list; without a listener,
                // the result is dropped and only a message is passed to zzb.zzk.
                if (((BillingManager) broadcastManager.listener) != null) {
                    ((BillingManager) broadcastManager.listener).onPurchasesUpdated(billingResult, null);
                    return;
                }
                zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }
        }
        // Any other kind: argument is a Future, and target is an optional Runnable to run after
        // cancelling it.
        BackgroundTask2 backgroundTask2 = this;
        Future future = (Future)backgroundTask2.argument;
        // A future that has already finished or been cancelled is left alone, and the Runnable is
        // not run.
        if (future.isDone() || future.isCancelled()) return;
        Runnable runnable = (Runnable)backgroundTask2.target;
        // cancel(true) allows the running task to be interrupted; the Runnable then runs on this
        // thread, and a null one is skipped.
        future.cancel(true);
        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
        if (runnable == null) return;
        runnable.run();
    }
}
