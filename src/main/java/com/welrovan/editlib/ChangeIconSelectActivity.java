package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AppListAdapter;
import unnamed.IconPackReader;
import unnamed.MultiTask;
import unnamed.SerialTaskRunner;
import unnamed.UiUtils;

/**
 * Picks an app's new icon from an installed icon pack ("icon_pack_name"): the pack's icons in
 * rows of five under its category headings, the icon it already gives the app
 * ("component_name") first. The pick returns as "icon_bitmap" to the caller (EditInfoActivity).
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    /** Flags of the row loader (none). */
    public static int sFlags = 0;

    public final IconPackReader iconPack = new IconPackReader();
    public String iconPackName;
    public Resources iconPackResources;
    public ComponentName componentName;
    /** The pack's icon names in list order. */
    public ArrayList drawableNames = new ArrayList();
    public AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        iconPackName = intent.getStringExtra("icon_pack_name");
        componentName = intent.getParcelableExtra("component_name");
        adapter = new AppListAdapter(1);
        adapter.host = this;
        adapter.context = this;
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = new ArrayList();
        ListView list = new ListView(this);
        list.setDivider(null);
        list.setAdapter(adapter);
        setContentView(list);
        try {
            iconPackResources = getPackageManager().getResourcesForApplication(iconPackName);
        } catch (Exception e) {
            iconPackResources = null;
        }
        SerialTaskRunner.executor.execute(new MultiTask(2, this, new ArrayList()));
    }

    /** The pack's icon with that resource id, handed back to the caller. */
    public void selectIcon(int resId) {
        Drawable drawable = iconPackResources.getDrawable(resId, null);
        Bitmap bitmap = UiUtils.drawToBitmap(drawable, this);
        setResult(RESULT_OK, new Intent().putExtra("icon_bitmap", bitmap));
        finish();
    }
}
