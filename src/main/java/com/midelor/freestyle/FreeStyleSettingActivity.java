/*
 * Reads the widget id, desktop icon size and style from the intent, loads that style's saved shape
 * size, icon size and title setting from the shared preferences, and builds the preview through
 * setStyle. setStyle replaces the adapter and the selected apps for a style; showPreview sizes the
 * adapter's cells to the preview's shorter side and lays the adapter into it. onActivityResult
 * takes back a new style (request 4003) or a new set of apps (request 4001).
 */
package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AdapterBase;
import unnamed.AppGridItemAdapter;
import unnamed.BitmapColorUtil;
import unnamed.ClickActionHandler;

/**
 * The settings of a free-style widget style: its pattern in a preview, whose slots take the apps
 * picked in the app chooser (ClickActionHandler 2), the shape and icon sizes, the app titles and
 * another style (ActionClickListener 7); OK keeps them (ClickActionHandler 0).
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public int appWidgetId;
    public int iconSize;
    public int styleId;
    public AdapterBase adapter;
    public ArrayList<FreeStyleAppInfo> selectedApps = new ArrayList<>();
    public SeekBar shapeSizeSeekBar;
    public SeekBar iconSizeSeekBar;
    public boolean enableAppTitle;
    private FrameLayout mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_style_setting);
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", -1);
        iconSize = intent.getIntExtra("extra_desktop_icon_size", 0);
        mPreview = findViewById(R.id.free_style_preview);
        shapeSizeSeekBar = findViewById(R.id.free_style_shape_size);
        iconSizeSeekBar = findViewById(R.id.free_style_icon_size);
        CompoundButton titles = findViewById(R.id.free_style_app_title);
        findViewById(R.id.free_style_select_style).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.ok).setOnClickListener(new ClickActionHandler(this, 0));
        findViewById(R.id.cancel).setOnClickListener(new ClickActionHandler(this, 0));
        // The intent's style comes first, else this widget's saved style; the -1 of a widget with
        // no saved style becomes style 0 through Math.max.
        int style = intent.getIntExtra("extra_style_id", Math.max(0, FreeStyleSelectStyleActivity.getStyle(this, appWidgetId)));
        android.content.SharedPreferences prefs = getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS);
        // The sizes are kept as percentages from 80, the seek bars' 0.
        shapeSizeSeekBar.setProgress(prefs.getInt(style + "free_style_shape_size", 100) - 80);
        // A saved 100 gives progress 20; with nothing saved both bars start at 20.
        iconSizeSeekBar.setProgress(prefs.getInt(style + "free_style_icon_size", 100) - 80);
        enableAppTitle = prefs.getBoolean(style + "free_style_enable_app_title", false);
        titles.setChecked(enableAppTitle);
        titles.setOnCheckedChangeListener((button, checked) -> {
            enableAppTitle = checked;
            // The adapter gets the new title setting before the preview is laid out again.
            adapter.setLoading(checked);
            showPreview();
        });
        setStyle(style);
    }

    /** Shows style with its saved apps. */
    private void setStyle(int style) {
        styleId = style;
        // Each style gets a fresh adapter, filled with that style's saved apps from loadApps.
        adapter = new AppGridItemAdapter(this, style);
        selectedApps = BitmapColorUtil.loadApps(this, style);
        adapter.setItems(selectedApps);
        adapter.setLoading(enableAppTitle);
        // Posted so the preview has been laid out when showPreview reads its width and height; run
        // at once during onCreate, both could still be 0.
        mPreview.post(this::showPreview);
    }

    private void showPreview() {
        // For example, a 600 by 400 preview gives a cell size of 400.
        adapter.cellSize = Math.min(mPreview.getWidth(), mPreview.getHeight());
        AdapterBase.layoutInto(mPreview, adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current style and apps as they are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 4003) {
            // Without the extra the current style is kept and loaded again.
            setStyle(data.getIntExtra("extra_style_id", styleId));
        } else if (requestCode == 4001) {
            // The chosen apps take the slots in order.
            ArrayList<ComponentKey> apps = data.getParcelableArrayListExtra("intent_key_apps");
            selectedApps = new ArrayList<>();
            // Apps beyond the adapter's item count are dropped: five chosen apps for three items
            // keep the first three, at positions 0 to 2; a missing list leaves no apps.
            for (int i = 0; apps != null && i < Math.min(apps.size(), adapter.getItemCount()); i++) {
                selectedApps.add(new FreeStyleAppInfo(i, apps.get(i)));
            }
            adapter.setItems(selectedApps);
            showPreview();
        }
    }
}
