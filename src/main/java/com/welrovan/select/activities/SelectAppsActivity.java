/*
 * Lets the user tick a set of installed apps on a grid of pages, with a letter scrubber beside it
 * for jumping to sections. launch() passes the preselected keys through the intent, and may seed
 * the shared static app list. onCreate then reuses that list or a copy of AppEntry.allEntries, or
 * has AppLoadTask fetch the apps in the background and hand them to onAppsLoaded. Either way, the
 * entries are ticked, sorted and passed to populate(). populate() builds the scrubber sections and
 * the empty pages and fills the first page itself; fillPage fills any other page once. onCreate
 * must bind the views before populate() runs, because populate() writes into the scrubber and the
 * paged view.
 */
package com.welrovan.select.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.welrovan.select.view.AutoExpandTextView;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.welrovan.select.view.PageLayout;
import com.welrovan.select.view.PagedView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.graphics.LauncherIcons;

import unnamed.AppEntry;
import unnamed.ActionClickListener;
import unnamed.PinyinHelper;
import unnamed.TaggedHolder;
import unnamed.TypedHolder;
import unnamed.IndexedValue;
import unnamed.PageBindTask;
import unnamed.AppLoadTask;
import unnamed.ClickActionHandler;
import unnamed.SelectionClickListener;
import unnamed.ClickHandler;
import unnamed.ThrowUtils2;
import unnamed.AppAdapter;
import unnamed.AppComparator;
import unnamed.UiUtils;

public class SelectAppsActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is shared by every instance and by launch();
     * onCreate and onAppsLoaded replace it, and the package filter removes entries from it in
     * place.
     */
    public static ArrayList allApps;
    public boolean darkMode = false;
    /**
     * Grid size per page: populate() places item j at cell (j % rows, j / rows), so rows counts
     * cells across and columns counts cells down; the defaults give 20 items per page.
     */
    public int columns = 5;
    public int rows = 4;
    public TextView indicatorView;
    public final boolean pagedMode = true;

    public boolean loaded;
    public int maxCount = Integer.MAX_VALUE;
    public int minCount = 0;
    public AppAdapter adapter;
    /**
     * Selection keys from "extra_selected"; an entry is ticked when its selectionKey is in this
     * list.
     */
    public ArrayList selectedApps;
    public TextView cancelButton;
    public TextView okButton;
    public String title = "";
    public TextView titleView;
    public ArrayList displayList;
    public String[] sectionTitles;
    /**
     * Only created when a title is given, and only handed to the adapter in list mode.
     */
    public TypedHolder itemCallback = null;
    public View progressView;
    public RecyclerView listView;
    public PagedView pagedView;
    public View confirmContainer;
    public BaseRecyclerViewScrubber scrubber;

    public static void launch(Launcher activity, ArrayList selected, ArrayList excluded, int requestCode) {
        Intent intent = new Intent(activity, SelectAppsActivity.class);
        // A null or empty list leaves the previous static list in place.
        if (excluded != null && excluded.size() > 0) {
            // The static list becomes a shallow copy of the given list. onCreate keeps it only if
            // it has at least as many entries as AppEntry.allEntries.
            allApps = (ArrayList) excluded.clone();
        }

        intent.putExtra("extra_title", "");
        intent.putExtra("extra_filter_pkgs", (String)null);
        intent.putExtra("extra_selected", selected);
        intent.putExtra("extra_max_count", Integer.MAX_VALUE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Needs allApps already sorted and ticked. Section starts are indexes into that order, so the
     * scrubber positions go stale if the list is reordered without another call.
     */
    public final void populate() {
        ArrayList visibleLetters = new ArrayList();
        HashMap<String, Integer> sectionIndexMap = new HashMap<>();

        if (this.allApps == null) {
            return;
        }

        ArrayList<AppEntry> allApps = this.allApps;

            for (int i = 0; i < this.allApps.size(); i++) {

                // Every ticked app is grouped under "#", whatever its label, so "#" begins at the
                // first ticked index.
                if (allApps.get(i).checked) {
                    if (!visibleLetters.contains("#")) {
                        visibleLetters.add("#");
                        sectionIndexMap.put("#", i);
                    }

                } else {
                    // Labels are sectioned by the upper-cased first letter of their pinyin form. A
                    // label whose form starts with anything other than A to Z falls under "#". For
                    // example, labels giving "BROWSER", "9GAME" and "ALARM" at indexes 0, 1 and 2
                    // map B to 0, # to 1 and A to 2.
                    String pinyin = PinyinHelper.getInstance().toPinyin(allApps.get(i).label).toUpperCase();
                    if(!TextUtils.isEmpty(pinyin)) {
                        char firstChar = pinyin.charAt(0);
                        if (firstChar < 'A' || firstChar > 'Z') {
                            if (firstChar < 'a' || firstChar > 'z') {
                                if (!visibleLetters.contains("#")) {
                                    visibleLetters.add("#");
                                    sectionIndexMap.put("#", i);
                                }
                                continue;
                            }
                        }
                    }

                    // An empty pinyin form also lands under "#".
                    String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                    if (!visibleLetters.contains(letter)) {
                        visibleLetters.add(letter);
                        sectionIndexMap.put(letter, i);
                    }
                }
            }

        // Section titles keep the order in which letters were first met, which follows the list
        // order rather than the alphabet.
        sectionTitles = (String[]) visibleLetters.toArray(new String[0]);
        BaseRecyclerViewScrubber scrubber = this.scrubber;
        if (pagedMode) {
            // One scrubber step covers a whole page of cells, so the scrubber can turn a list
            // index into a page.
            int totalCounts = columns * rows;
            PagedView pagedView = this.pagedView;
            scrubber.pagedView = pagedView;
            scrubber.itemsPerPage = totalCounts;
            pagedView.pageChangeListener = new IndexedValue(scrubber, totalCounts);
            pagedView.selectActivity = this;
        } else {
            scrubber.recyclerView = listView;
            adapter.notifyDataSetChanged();
        }
        BaseRecyclerViewScrubber scrubber2 = this.scrubber;
        // The titles and the first-index map must both be set before refreshSections() reads them.
        scrubber2.sections = new TaggedHolder(0, sectionTitles, null);
        scrubber2.sectionPositions = sectionIndexMap;
        scrubber2.refreshSections();
        loaded = true;
        if (pagedMode == false) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText("" + title + " (" + selectedApps.size() + "/" + allApps.size() + ")");
            }
            progressView.setVisibility(View.GONE);
            confirmContainer.setVisibility(View.VISIBLE);
            return;
        }

        // Pages are rebuilt from scratch, so calling this again does not stack old pages.
        pagedView.removeAllViews();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int mini = Math.min(width, height);

        // padding counts a 16 dp margin on each side, measured against the short side of the
        // screen. For example, 96 px of padding on a 1080 px side gives scrollerPadding = 984 / 27
        // = 36.
        int padding = UiUtils.dpToPx(16.0f, dm) * 2;
        int scrollerPadding = (mini - padding) / 27;
        pagedView.setPadding(scrollerPadding, 0, scrollerPadding, 0);

        // Continuing the example, each cell is (984 - 72) / 4 = 228 px wide, and the first grid
        // height is 228 * 1.2 * 5 = 1368 px.
        int cellWidth = (((mini - padding) - (scrollerPadding * 2)) / rows);
        int cellHeight = ((int) ((((float) cellWidth) * 1.2f) * this.columns));

        // The grid must fit the screen height minus 86 dp at the system density. Each pass drops
        // one from columns, never below 1, and retries with a height of cellWidth * columns.
        Resources themedResources = Resources.getSystem();

        // Drop rows until the grid fits the screen height
        while (cellHeight > height - ((int) (themedResources.getDisplayMetrics().density * 86.0f)))  {
            this.columns = Math.max(1, columns - 1);
            cellHeight = (int) (1.0f * ((((mini - padding) - (scrollerPadding * 2)) / rows) * columns));
        }
        cellWidth = ((mini - padding) - (scrollerPadding * 2)) / rows;
        // Turns the grid height back into a single cell height: 1368 / 5 gives 273 px per cell.
        cellHeight = cellHeight / (this.columns);
        // Rounds the page count up: 45 apps at 20 per page give 2 + 1 = 3 pages.
        int totalPages = (this.allApps.size() / (this.columns * this.rows)) + (this.allApps.size() % (this.columns * this.rows) > 0 ? 1 : 0);

        for (int i = 0; i < totalPages; i++) {
            PageLayout container1 = new PageLayout(this);
            // Fallback sizes apply only when the computed width or height is zero or below.
            container1.cellWidth = 200;
            container1.cellHeight = 250;
            container1.cellCountX = this.rows;
            container1.cellCountY = this.columns;
            if (cellWidth > 0) {
                container1.cellWidth = cellWidth;
            }
            if (cellHeight > 0) {
                container1.cellHeight = cellHeight;
            }
            container1.requestLayout();
            pagedView.addView(container1);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int coh = Math.min(metrics.widthPixels, metrics.heightPixels);

        // Only the first page is filled here; fillPage handles the other pages.
        PageLayout container = (PageLayout) pagedView.getChildAt(0);

        if(container != null) {

            int count = 0;
            int j = 0;
            // Stops at one page of items or at the end of the list, whichever comes first.
            while (j < (this.columns * this.rows) && count < allApps.size()) {

                AppEntry appInfo = allApps.get(count);
                View view = LayoutInflater.from(this).inflate(R.layout.app_select_apps_item, container, false);

                ImageView checkIv = (ImageView) view.findViewById(R.id.app_select_item_check);
                ImageView iconView = (ImageView) view.findViewById(R.id.app_select_item_iv);
                TextView labelView = (TextView) view.findViewById(R.id.app_select_item_tv);

                int iconSize = coh / 4;

                // The item's cell is (j % rows, j / rows); with 4 across, item 6 sits at column 2
                // of the second line.
                ViewGroup.MarginLayoutParams itemParams = new PageLayout.LayoutParams(j % this.rows, j / this.rows);
                itemParams.height = iconSize;
                itemParams.width = iconSize;

                view.measure(View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY));

                view.setTag(appInfo);
                checkIv.setImageResource(appInfo.checked ? R.drawable.app_check : R.drawable.app_uncheck);
                iconView.setImageBitmap(appInfo.icon);
                labelView.setText(appInfo.label);

                if(darkMode) {
                    labelView.setTextColor(getResources().getColor(R.color.widget_title_text_color_dark));
                }

                view.setOnClickListener(new ClickHandler(this, appInfo, checkIv, 4));
                container.addView(view, itemParams);
                j++;
                count++;
            }
        }

        // Posting delays the task until the paged view has run its pending layout; it gets the
        // page count and the final cell size.
        pagedView.post(new PageBindTask(this, totalPages, cellWidth, cellHeight));
        PagedView pagedView = this.pagedView;
        View parent = (View) pagedView.getParent();
        parent.getClass();

        if (pagedView.indicatorId > -1) {
            pagedView.pageIndicator = parent.findViewById(pagedView.indicatorId);
            pagedView.pageIndicator.getClass();
            ThrowUtils2.fail();
            return;
        }
        // Shows the number of keys passed in against the number of apps, for example "Apps
        // (3/45)".
        if (!TextUtils.isEmpty(title)) {
            titleView.setText("" + title + " (" + selectedApps.size() + "/" + allApps.size() + ")");
        }
        progressView.setVisibility(View.GONE);
        confirmContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the page at the given index from allApps, starting at index * per-page. For instance,
     * page 2 with 20 per page starts at entry 40. It returns without work if the activity is
     * finishing, the index is out of range or the page already has items, so repeated calls never
     * duplicate views.
     */
    public final void fillPage(int index) {
        if (isFinishing()) {
            return;
        }

        int startIndex = index * (columns * rows);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int coh = Math.min(width, height);

        if(index < 0 || index >= pagedView.getChildCount()) return;

        final PageLayout container = (PageLayout) pagedView.getChildAt(index);

        if(container == null || container.getChildCount() > 0) return;

        // The last page stops at the end of the list, so it may hold fewer items than the others.
        for (int j = 0; j < this.columns * this.rows && startIndex < allApps.size(); j++, startIndex++) {

            AppEntry appInfo = (AppEntry) allApps.get(startIndex);
            View view = LayoutInflater.from(this).inflate(R.layout.app_select_apps_item, container, false);

            ImageView checkIv = (ImageView) view.findViewById(R.id.app_select_item_check);
            ImageView iconView = (ImageView) view.findViewById(R.id.app_select_item_iv);
            TextView labelView = (TextView) view.findViewById(R.id.app_select_item_tv);

            int iconSize = coh / 4;

            ViewGroup.MarginLayoutParams itemParams = new PageLayout.LayoutParams(j % this.rows, j / this.rows);
            itemParams.height = iconSize;
            itemParams.width = iconSize;

            view.measure(View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY));

            view.setTag(appInfo);
            checkIv.setImageResource(appInfo.checked ? R.drawable.app_check : R.drawable.app_uncheck);
            iconView.setImageBitmap(appInfo.icon);
            labelView.setText(appInfo.label);

            if(darkMode) {
                labelView.setTextColor(getResources().getColor(R.color.widget_title_text_color_dark));
            }

            view.setOnClickListener(new SelectionClickListener(this, appInfo, checkIv, 2));
            container.addView(view, itemParams);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window is
        // configured before any content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // The theme must be set before setContentView so the layout inflates with the dark styles.
        if (intent.getBooleanExtra("extra_dark_mode", false)) {
            darkMode = true;
            setTheme(R.style.App_Select_Style_Dark);
        }

        setContentView(R.layout.activity_select_apps_layout);
        UiUtils.setInsetsListener(getWindow().getDecorView(), true);

        // A missing title extra leaves title null, which TextUtils.isEmpty treats the same as
        // empty.
        title = intent.getStringExtra("extra_title");
        maxCount = intent.getIntExtra("extra_max_count", maxCount);
        minCount = intent.getIntExtra("extra_min_count", 0);
        titleView = findViewById(R.id.app_select_title);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            itemCallback = new TypedHolder(this, 18);
        }

        progressView = findViewById(R.id.progress);
        listView = findViewById(R.id.select_app_rv);
        pagedView = (PagedView) findViewById(R.id.select_app_pv);
        okButton = (TextView) findViewById(R.id.app_select_ok);
        cancelButton = (TextView) findViewById(R.id.app_select_cancel);
        confirmContainer = findViewById(R.id.app_select_confirm_container);

        this.scrubber = (BaseRecyclerViewScrubber) findViewById(R.id.base_scrubber);

        this.indicatorView = (TextView) findViewById(R.id.scrubberIndicator);
        VectorDrawableCompat indicatorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.app_select_letter_indicator, getTheme());
        this.indicatorView.setBackgroundDrawable(indicatorDrawable);

        this.scrubber.indicatorView = this.indicatorView;

        // A missing list is replaced by an empty one, so later contains() checks never see null.
        selectedApps = intent.getExtras().getParcelableArrayList("extra_selected");

        if (selectedApps == null) {
            selectedApps = new ArrayList();
        }

        displayList = new ArrayList();
        // The list seeded by launch() is kept only if it is at least as long as the launcher's
        // list; otherwise a copy of AppEntry.allEntries is used. The copy is taken while holding
        // that list's monitor, so any code that also locks it cannot change it mid-copy. The copy
        // is shallow, so ticking an entry changes the launcher's AppEntry objects too.
        if (allApps == null || allApps.size() < AppEntry.allEntries.size()) {
            ArrayList loadedApps = AppEntry.allEntries;
            ArrayList copy;
            synchronized (loadedApps) {
                copy = (ArrayList) loadedApps.clone();
            }
            allApps = copy;
            int filterSize = copy.size();
            int originSize = loadedApps.size();
        }

        String filter = intent.getStringExtra("extra_filter_pkgs");

        // Filter entries are package names each followed by ";". Matching is by substring, so
        // "com.a;com.b;" removes every app whose component package is com.a or com.b. Entries
        // without an intent are never removed.
        if(!TextUtils.isEmpty(filter)) {
            ArrayList<AppEntry> removeList = new ArrayList<>();
            String packageNameTag;
            for (AppEntry appEntry : (ArrayList<AppEntry>) allApps) {
                Intent ii = appEntry.intent;
                if (ii != null) {
                    ComponentName componentName = ii.getComponent();
                    String packageName = componentName.getPackageName();
                    packageNameTag = packageName + ";";
                    if (filter.contains(packageNameTag)) {
                        // In filter will remove it
                        String testPackageName = componentName.getPackageName();
                        removeList.add(appEntry);
                    }
                }
            }
            // Removal happens after the loop so the list is not modified while it is being
            // iterated.
            allApps.removeAll(removeList);
        }

        if (!pagedMode) {
            final ArrayList<AppEntry> finalAllApps = allApps;
            adapter = new AppAdapter();
            adapter.inflater =LayoutInflater.from(this);
            adapter.apps =  finalAllApps;
            adapter.recyclerView = listView;
            listView.setVisibility(View.VISIBLE);
            pagedView.setVisibility(View.GONE);
            listView.setAdapter(adapter);
            listView.setLayoutManager(new GridLayoutManager(this, 4));
            adapter.holder = itemCallback;
        } else {
            listView.setVisibility(View.GONE);
            pagedView.setVisibility(View.VISIBLE );

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Tall portrait screens taller than 1920 px get 6 cells down instead of 5.
            if(metrics.heightPixels > 1920 && metrics.heightPixels > metrics.widthPixels) {
                columns = 6;
            }

            // Phones in landscape switch to 6 across and 3 down. Tablets get 6 across in any
            // orientation and keep their count down.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && !getResources().getBoolean(R.bool.is_tablet)) {
                rows = 6;
                columns = 3;
            }

            if(getResources().getBoolean(R.bool.is_tablet)) {
                rows = 6;
            }
        }

        // An empty list means nothing was available to copy, so the apps are loaded in the
        // background. The task holds the activity only weakly, so a closed activity can still be
        // collected; onAppsLoaded finishes the setup.
        if (allApps.size() == 0) {
            AppLoadTask loadTask = new AppLoadTask(0);
            loadTask.activityRef = new WeakReference(this);
            loadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        } else {
            // Each entry's ticked state is reset from the key list, clearing ticks left on the
            // shared entries by an earlier use.
            for (int i = 0; i < SelectAppsActivity.allApps.size(); i++) {
                AppEntry appInfo = (AppEntry) SelectAppsActivity.allApps.get(i);
                if (selectedApps.contains(appInfo.selectionKey)) {
                    appInfo.checked = true;
                } else {
                    appInfo.checked = false;
                }
            }

            // The sort must come before populate(), because the section indexes are positions in
            // the sorted list.
            Collections.sort(allApps, new AppComparator(8));
            progressView.setVisibility(View.GONE);
            loaded = true;
            populate();
        }
        cancelButton.setOnClickListener(new ClickActionHandler(this, 9));
        okButton.setOnClickListener(new ActionClickListener(this, 13));

        if(darkMode) {
            cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_select_btn_dark));
            okButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_select_btn_dark));
            ViewCompat.setBackgroundTintList( (View) titleView.getParent(), ColorStateList.valueOf(getResources().getColor(R.color.windowBackground_dark)));
            titleView.setTextColor(getResources().getColor(R.color.widget_title_text_color_dark));
            TextView loadingTv = (TextView) findViewById(R.id.loading_tv);
            if(loadingTv != null) {
                loadingTv.setTextColor(getResources().getColor(R.color.widget_title_text_color_dark));
            }

            if(indicatorView != null) {
                indicatorView.setTextColor(getResources().getColor(R.color.widget_title_text_color_dark));
            }

            if(scrubber != null) {
                AutoExpandTextView textView = scrubber.letterBar;
                if(textView != null) {
                    textView.textColor = (getResources().getColor(R.color.widget_title_text_color_dark));
                    textView.invalidate();
                }
            }
        }
    }

    /**
     * The apps that AppLoadTask kind 0 loads off the main thread when the launcher has not listed
     * them yet (AppEntry.allEntries empty): every launcher activity of this user.
     */
    public static ArrayList loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // Each icon is badged for the current user before it is stored in the entry.
            Bitmap icon = LauncherIcons.createBadgedIconBitmap(info.loadIcon(pm), Process.myUserHandle(), context, 23);
            // The entry's intent is a copy of the launcher query aimed at this one component, so
            // the package filter in onCreate can read its package.
            apps.add(new AppEntry(String.valueOf(info.loadLabel(pm)), icon, component.getPackageName(),
                    Process.myUserHandle(), new Intent(main).setComponent(component), component));
        }
        return apps;
    }

    /** AppLoadTask kind 0 is done: the loaded apps are shown, ticked as "extra_selected" says. */
    public void onAppsLoaded(ArrayList apps) {
        // The task can finish after the activity has been closed, and the views should not be
        // touched then.
        if (isFinishing()) {
            return;
        }
        // The loaded list replaces the shared static one, so later launches can reuse it.
        allApps = apps;
        for (Object app : apps) {
            AppEntry appInfo = (AppEntry) app;
            appInfo.checked = selectedApps.contains(appInfo.selectionKey);
        }
        Collections.sort(allApps, new AppComparator(8));
        progressView.setVisibility(View.GONE);
        loaded = true;
        populate();
    }
}
