/*
 * Shows either the apps the launcher hides (request code 1001) or the apps in the private folder
 * (1002) in a SimpleHideAppsView. onCreate picks the mode from the intent extra, reads the
 * matching semicolon-separated preference string into appsPrefStr and wires the buttons, then
 * initAll parses that string into component names and package names and passes them to the view.
 * In hide mode the edit button opens an app chooser, and onActivityResult turns the returned keys
 * back into a string, saves it under "pref_hide_apps" and runs initAll again. The view reports its
 * app count through onAppChange, which shows or hides the empty-list tip.
 */
package launcher.note10.launcher.hideapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.ToolbarActivity;
import com.midelor.compat.ComponentKey;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

import unnamed.PrefsHelper;

public class HideAppsShowActivity
        extends ToolbarActivity
        implements SimpleHideAppsView.OnAppChangeListener {

    private SimpleHideAppsView mHideAppsView;
    private TextView tvTip;
    /**
     * Bare package entries from the preference string, rebuilt from scratch on each initAll call
     * in hide mode.
     */
    private ArrayList<String> mShowPkgs = new ArrayList<String>();
    /**
     * Components to show; initAll rebuilds it, and it is also passed to the chooser as the current
     * selection.
     */
    private ArrayList<ComponentName> mShowComs = new ArrayList<>();
    /**
     * Mode switch read by initAll, onCreate and the button handlers: 1001 is hidden apps, 1002 is
     * the private folder.
     */
    private int mRequestCode;
    /**
     * Raw preference value whose entries are separated by ";"; onCreate or onActivityResult must
     * set it before initAll runs.
     */
    private String appsPrefStr;
    public static boolean isHideAppsShow = false;

    /**
     * Marks the hidden-apps screen as showing through PrefsHelper, then opens this activity in
     * hide mode.
     */
    public static void startActivity(Activity activity) {

        PrefsHelper.getInstance(activity).putBoolean(
                PrefsHelper.getPrefName(activity), "pref_hide_apps_isshowing", true);
        Intent intent = new Intent(activity, HideAppsShowActivity.class);
        intent.putExtra("extra_request_code", 1001);
        activity.startActivity(intent);
    }

    @Override
    public void setupWindowInsets(View windowView, boolean fromBottomNav) {
        // The view passed in is ignored; insets always go to root_view, with fromBottomNav forced
        // to false.
        windowView = findViewById(R.id.root_view);
        super.setupWindowInsets(windowView, false);
    }

    public HideAppsShowActivity() {
        mRequestCode = 1001;
    }

    private void initAll() {
        switch (this.mRequestCode) {
            case 1001: {
                if (mShowPkgs == null) {
                    mShowPkgs = new ArrayList<String>();
                } else {
                    mShowPkgs.clear();
                }


                if (mShowComs != null) {
                    mShowComs.clear();
                }

                if (appsPrefStr != null) {
                    // For "com.a/com.a.Main;;com.b;" split yields "com.a/com.a.Main", "", "com.b"
                    // (the trailing empty piece is dropped), and the empty middle entry is skipped
                    // below.
                    String[] pkgStrs = appsPrefStr.split(";");
                    @SuppressWarnings("unchecked")
                    //noinspection unchecked
                            ArrayList<AppInfo> list = (ArrayList<AppInfo>)
                            LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data.clone();
                    for (int i = 0; i < pkgStrs.length; i++) {
                        String s = pkgStrs[i];
                        if (s == null || "".equals(s)) {
                            continue;
                        }
                        // An entry with "/" is read as a flattened component; if parsing throws,
                        // it falls back to the package matching used for plain entries.
                        if (pkgStrs[i].contains("/")) {
                            try {
                                ComponentName component = ComponentName.unflattenFromString(pkgStrs[i]);
                                mShowComs.add(component);
                            } catch (Exception e) {
                                // Fallback: record the entry as a package and add the component of
                                // each loaded app whose package equals it.
                                try {
                                    mShowPkgs.add(pkgStrs[i]);
                                    for (int j = 0; j < list.size(); j++) {
                                        AppInfo appInfo = list.get(j);
                                        ComponentName componentName = appInfo.componentName;
                                        if (componentName != null
                                                && componentName.getPackageName().equals(pkgStrs[i])) {
                                            mShowComs.add(appInfo.componentName);
                                        }
                                    }
                                } catch (Exception e1) {
                                }
                            }
                        } else {
                            // A plain package expands to one component per matching app, so
                            // "com.b" with two launcher activities adds two components.
                            try {
                                mShowPkgs.add(pkgStrs[i]);
                                for (int j = 0; j < list.size(); j++) {
                                    AppInfo appInfo = list.get(j);
                                    ComponentName componentName = appInfo.componentName;
                                    if (componentName != null
                                            && componentName.getPackageName().equals(pkgStrs[i])) {
                                        mShowComs.add(appInfo.componentName);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                if (mHideAppsView != null) {
                    // Components win; the package list is only used when no entry resolved to a
                    // component, for example when listed packages are not loaded in the model.
                    if (!mShowComs.isEmpty()) {
                        mHideAppsView.initShowAppsFromComs(mShowComs);
                    } else {
                        mHideAppsView.initShowAppsFromPkgs(mShowPkgs);
                    }
                }
                break;
            }
            case 1002: {
                // Private-folder mode takes components straight from OsUtil and leaves mShowPkgs
                // unused.
                mShowComs = OsUtil.getComponentNameList(appsPrefStr);
                if (mHideAppsView != null) {
                    mHideAppsView.initShowAppsFromComs(mShowComs);
                }
                break;
            }
        }
        if (mHideAppsView != null) {
            // Runs after the show set has been given to the view, in both modes.
            mHideAppsView.initApps();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hide_apps_show_activity_layout);
        // The intent extra overrides the constructor's default, falling back to 1001 when it is
        // absent.
        mRequestCode = getIntent().getIntExtra("extra_request_code", 1001);

        isHideAppsShow = PreferenceManager.getDefaultSharedPreferences(this).getBoolean
                ("pref_hide_apps_isshowing",false);
        if (getResources().getConfiguration().orientation !=
                Configuration.ORIENTATION_LANDSCAPE) {
            int screenSize[] = new int[2];
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            screenSize[0] = display.getWidth(); // deprecated
            screenSize[1] = display.getHeight(); // deprecated
            Math.sqrt(screenSize[0] * screenSize[0] + screenSize[1] * screenSize[1]);
        }
        // 初始化view
        mHideAppsView = (SimpleHideAppsView) this.findViewById(R.id.hide_app_viewgroup);
        // The activity listens for app-count changes so that onAppChange can toggle tvTip.
        mHideAppsView.setOnAppChangeListener(this);
        tvTip = (TextView) this.findViewById(R.id.tv_no_app_tip);
        switch (this.mRequestCode) {
            case 1001: {
                // A missing preference gives "", which initAll skips as a single empty entry, so
                // the set starts empty.
                appsPrefStr = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("pref_hide_apps", "");
                break;
            }
            case 1002: {
                // Private-folder mode reuses this layout and only swaps the title.
                TextView title = (TextView) this.findViewById(R.id.hide_apps_show_title);
                title.setText(R.string.editmode_private_folder_title);
                appsPrefStr = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("pref_common_enable_private_folder_apps", "");
            }
        }
        ViewGroup container = (ViewGroup) findViewById(R.id.hide_apps_linearlayout);
        if (container != null) {
            // The parent container is only set when the layout contains it.
            this.mHideAppsView.setParentView(container);
        }

        ImageView editBtn = (ImageView) this.findViewById(R.id.hide_app_edit_button);
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hide mode opens the chooser, preselected with mShowComs; request code 33 is
                // matched in onActivityResult. In mode 1002 the click does nothing.
                switch (mRequestCode) {
                    case 1001: {
                        ChoseAppsActivity.startForResult(HideAppsShowActivity.this,
                                mShowComs, "" , getString(R.string.select_app_to_hide),
                                33);
                        break;
                    }
                }
            }
        });


        ImageView notifyBtn = (ImageView) this.findViewById(R.id.hide_app_notify_button);
        switch (this.mRequestCode) {
            case 1001:
                notifyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                                HideAppsShowActivity.this, R.style.LibTheme_MD_Dialog);
                        builder.setTitle(R.string.hide_apps_notify_dialog_title)
                                .setMessage(R.string.hide_apps_notify_dialog_content)
                                .setPositiveButton(R.string.ok, new NotifyOkListener(this))
                                .setNegativeButton(R.string.cancel, null);
                        // Rounds the dialog corners to the theme card radius when the builder's
                        // background supports corner sizes.
                        Drawable background = builder.getBackground();
                        if (background instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) background).setCornerSize(
                                    getResources().getDimension(R.dimen.theme_card_round_corner));
                        }
                        builder.show();
                    }
                });
                break;
            case 1002:
                // The explanation dialog only applies to hidden apps, so private-folder mode
                // removes the button.
                notifyBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        initAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing result leaves the current set and the preference
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 33: {

                    // The chooser is only opened in hide mode, so the result always reapplies mode
                    // 1001.
                    mRequestCode = 1001;
                    StringBuffer pkgsStr = new StringBuffer();
                    ArrayList<ComponentKey> newApps = data.getParcelableArrayListExtra
                            ("intent_key_apps");
                    if (newApps != null) {
                        // Each key is flattened and followed by ";", so two picks give
                        // "com.a/com.a.Main;com.b/com.b.Main;". A null list gives "", which
                        // empties the hidden set.
                        for (ComponentKey k : newApps) {
                            ComponentName component = k.componentName;
                            pkgsStr.append(component.flattenToString());
                            pkgsStr.append(";");
                        }
                    }
                    String strName = pkgsStr.toString();
                    try {
                        // Shortcuts for the new hidden set are removed before saving; if either
                        // call throws, the preference may not be written, but appsPrefStr below
                        // still updates the view.
                        LauncherModel.removeShortcutByHideSystemWide(this, strName);
                        PrefsHelper.getInstance(this).putString(
                                PrefsHelper.getPrefName(this), "pref_hide_apps", strName
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    appsPrefStr = strName;
                    initAll();
                }
                break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lists are cleared and nulled on teardown, so getShowComs returns null for a destroyed
        // activity.
        mShowComs.clear();
        mShowComs = null;
        mHideAppsView.mShowApps.clear();
        mHideAppsView.mShowApps = null;
        mHideAppsView.removeAllViewsInLayout();
    }

    @Override
    public void onAppChange(final int appNum) {
        // A zero count from the view shows the "no apps" tip; any other count hides it.
        if (appNum == 0) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    public static int getRequestCode(HideAppsShowActivity activity) {
        return activity.mRequestCode;
    }

    /**
     * Returns the live mShowComs list itself, so changes made by a caller also change this
     * activity's list.
     */
    public static ArrayList getShowComs(HideAppsShowActivity activity) {
        return activity.mShowComs;
    }
}
