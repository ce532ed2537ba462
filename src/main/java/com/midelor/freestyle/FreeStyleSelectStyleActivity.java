package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.R;

/**
 * Picks the layout (style) of a free-style widget, one of AppGridItemAdapter's layout types 0 to
 * 10. From the style settings it answers the pick ("extra_style_id"); for a widget on the desktop
 * ("extra_is_drop_widget") it keeps the pick as that widget's style and goes on to its settings.
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static final int STYLE_COUNT = 11;

    /** The style of the free-style widget appWidgetId; -1 before one is picked. */
    public static int getStyle(Context context, int appWidgetId) {
        return context.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS)
                .getInt(appWidgetId + "free_style_widget_style", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] styles = new String[STYLE_COUNT];
        for (int i = 0; i < STYLE_COUNT; i++) {
            styles[i] = getString(R.string.free_style_style, i + 1);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, styles));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int style, long id) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("extra_is_drop_widget", false)) {
            getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                    .putInt(intent.getIntExtra("appWidgetId", -1) + "free_style_widget_style", style).apply();
            startActivity(new Intent(this, FreeStyleSettingActivity.class).putExtras(intent)
                    .putExtra("extra_style_id", style));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("extra_style_id", style));
        }
        finish();
    }
}
