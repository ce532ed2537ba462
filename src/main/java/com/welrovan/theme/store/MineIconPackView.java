/*
 * Lists the icon sources a user can pick, and applies one by broadcast. update rebuilds iconPacks
 * with the default entry at index 0, then each distinct package that answers any of the five theme
 * intents, and marks the entry that matches appliedPackage. The grid adapter built in onCreate
 * reads that list, and onItemClick opens an option dialog for the tapped entry. selectPack sends
 * the apply broadcast inside this app, then records the package and calls update so the check mark
 * moves at once. onCreate needs the inflated layout that holds icon_pack_grid.
 */
package com.welrovan.theme.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;
import unnamed.IconPackOptionListener;
import unnamed.ThemeData;

/**
 * "Icon packs" page of MineTabActivity: the launcher's default icons, then the installed theme
 * and icon-pack apps (the theme intents of the GO, ADW, oplus, fede and anddoes launchers). A tap
 * offers to apply the pack or to delete it (IconPackOptionListener); the applied one is checked.
 */
public class MineIconPackView extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Package of the launcher's default entry; update also marks it applied when appliedPackage
     * names it directly.
     */
    public static final String DEFAULT_PACK = "launcher.note10.launcher.galaxy";
    public MineTabActivity activity;
    public final Context context;
    public final ArrayList<ThemeData> iconPacks = new ArrayList<>();
    /**
     * Package last passed to setApply; in update, null, empty or this app's own package counts as
     * the default entry.
     */
    public String appliedPackage;
    /**
     * Name of the entry update last marked applied: when several match, the last one in list order
     * wins, and it stays the default entry's name when none match.
     */
    public String selectedPackName;
    public BaseAdapter adapter;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
    }

    public final void setApply(String packageName) {
        appliedPackage = packageName;
    }

    public final void onCreate() {
        GridView grid = findViewById(R.id.icon_pack_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return iconPacks.size();
            }

            @Override
            public Object getItem(int position) {
                return iconPacks.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the grid offers one, so every field below is set
                // again and nothing of the previous pack remains.
                View item = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.mine_icon_pack_item, parent, false);
                ThemeData pack = iconPacks.get(position);
                PackageManager pm = getContext().getPackageManager();
                ImageView icon = item.findViewById(R.id.icon_pack_icon);
                try {
                    icon.setImageDrawable(pm.getApplicationIcon(pack.packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    icon.setImageDrawable(null);
                }
                ((TextView) item.findViewById(R.id.icon_pack_name)).setText(pack.name);
                item.findViewById(R.id.icon_pack_applied).setVisibility(pack.isApplied ? VISIBLE : GONE);
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        update();
    }

    /** Lists the packs again and marks the applied one. */
    public final void update() {
        iconPacks.clear();
        PackageManager pm = getContext().getPackageManager();
        ThemeData defaultPack = new ThemeData();
        defaultPack.packageName = DEFAULT_PACK;
        defaultPack.name = context.getString(R.string.galaxy_theme);
        iconPacks.add(defaultPack);
        // These two are matched by category on ACTION_MAIN, the other three by action alone.
        Intent fede = new Intent(Intent.ACTION_MAIN).addCategory("com.fede.launcher.THEME_ICONPACK");
        Intent anddoes = new Intent(Intent.ACTION_MAIN).addCategory("com.anddoes.launcher.THEME");
        for (Intent intent : new Intent[]{new Intent("com.gau.go.launcherex.theme"), new Intent("org.adw.launcher.THEMES"),
                new Intent("com.oplus.launcher.themes"), fede, anddoes}) {
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                String packageName = info.activityInfo.packageName;
                boolean known = false;
                // A package that answers several intents is added once, because the scan over the
                // entries gathered so far finds the earlier hit.
                for (ThemeData pack : iconPacks) {
                    known |= TextUtils.equals(pack.packageName, packageName);
                }
                if (!known) {
                    ThemeData pack = new ThemeData();
                    pack.packageName = packageName;
                    pack.name = String.valueOf(info.loadLabel(pm));
                    // The entry is appended at size(), so position equals its index.
                    pack.position = iconPacks.size();
                    iconPacks.add(pack);
                }
            }
        }
        selectedPackName = defaultPack.name;
        for (ThemeData pack : iconPacks) {
            // Example: with appliedPackage null or equal to context.getPackageName(), only the
            // default entry is applied and selectedPackName becomes the galaxy theme name.
            pack.isApplied = TextUtils.equals(pack.packageName, appliedPackage)
                    || pack == defaultPack && (TextUtils.isEmpty(appliedPackage) || TextUtils.equals(appliedPackage, context.getPackageName()));
            if (pack.isApplied) {
                selectedPackName = pack.name;
            }
        }
        // The adapter exists only after onCreate, so an earlier call just fills the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void onDestroy() {
        // Clearing leaves the adapter with zero entries until a later update fills it again.
        iconPacks.clear();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeData pack = iconPacks.get(position);
        // The default entry at index 0 gets only the apply option; every other entry also gets
        // delete.
        String[] options = position == 0 ? new String[]{context.getString(R.string.theme_apply)}
                : new String[]{context.getString(R.string.theme_apply), context.getString(R.string.theme_delete)};
        new AlertDialog.Builder(context).setTitle(pack.name).setItems(options, new IconPackOptionListener(this, position, pack.name)).show();
    }

    /** Applies the pack at position (0: the launcher's default icons). */
    public final void selectPack(int position) {
        ThemeData pack = iconPacks.get(position);
        // Choosing apply on the entry already applied sends nothing.
        if (pack.isApplied) {
            return;
        }
        // The action is this app's package plus .ACTION_APPLY_THEME, the same action MineThemeView
        // listens for; setPackage keeps the broadcast within this app.
        Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", pack.packageName);
        intent.putExtra("EXTRA_THEME_NAME", pack.name);
        // An icon pack is named by package only, so no zip theme file name goes along.
        intent.putExtra("EXTRA_THEME_FILE_NAME", "");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // Recording the package and rebuilding the list moves the check mark without waiting for
        // any reply to the broadcast.
        setApply(pack.packageName);
        update();
    }
}
