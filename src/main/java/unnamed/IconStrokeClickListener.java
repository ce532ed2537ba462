/*
 * Click handler for one entry of a stroke color list. It records the clicked index on the
 * adapter's ThemePreviewHolder, turns strokeShape on and autoFitColor off, and refreshes the
 * adapter. It then maps the index to a stroke setting and applies it through
 * ThemePreviewHolder.apply. There are two mappings: one used when the app's package name equals
 * KEEP_COLOR_ID, and one for every other package. Index 7 opens a color picker and returns before
 * apply is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

public final class IconStrokeClickListener implements View.OnClickListener {
    public final int index;
    public final StrokeColorAdapter owner;

    public IconStrokeClickListener(StrokeColorAdapter strokeColorAdapter, int i) {
        this.owner = strokeColorAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        StrokeColorAdapter adapter = this.owner;
        ThemePreviewHolder themePreviewHolder = adapter.listener;
        Context context = adapter.context;
        // When CursorHelper does not report the context as unlocked, the click is ignored if there
        // are no shape options or if the only option is titled Default; otherwise it proceeds as
        // if unlocked.
        if (!CursorHelper.get(context).isUnlocked()) {
            if (themePreviewHolder.shapeOptions.size() == 0) {
                return;
            }
            if (themePreviewHolder.shapeOptions.size() == 1) {
                IconShapeOption iconShapeOption = (IconShapeOption) themePreviewHolder.shapeOptions.get(0);
                if ("Default".equals(iconShapeOption.title)) {
                    return;
                }
            }
        }
        int i = this.index;
        // The index is stored and the adapter refreshed before the color mapping, so the selection
        // updates even for index 7, which returns early.
        themePreviewHolder.selectedIndex = i;
        themePreviewHolder.strokeOption.strokeShape = true;
        IconStrokeOption iconStrokeOption = themePreviewHolder.strokeOption;
        iconStrokeOption.autoFitColor = false;
        adapter.notifyDataSetChanged();
        String KEEP_COLOR_ID = "com.newdroid.launcher";
        if (context.getPackageName().equals(KEEP_COLOR_ID)) {
            // In both mappings, index 0 sets color 0 and turns strokeShape back off, undoing the
            // true set above.
            if (i == 0) {
                themePreviewHolder.strokeOption.strokeColor = 0;
                themePreviewHolder.strokeOption.strokeShape = false;
            } else if (i == 1) {
                // Here index 1 sets autoFitColor and leaves strokeColor at its earlier value; for
                // other packages, index 1 is a fixed color and auto-fit moves to index 6.
                themePreviewHolder.strokeOption.autoFitColor = true;
            } else if (i == 2) {
                themePreviewHolder.strokeOption.strokeColor = -1996488705;
            } else if (i == 3) {
                themePreviewHolder.strokeOption.strokeColor = -1;
            } else if (i == 4) {
                themePreviewHolder.strokeOption.strokeColor = -15494146;
            } else if (i == 5) {
                themePreviewHolder.strokeOption.strokeColor = -6233050;
            } else if (i == 6) {
                themePreviewHolder.strokeOption.strokeColor = -1027922;
            } else if (i == 7) {
                // strokeColor is set before the picker opens. The picker's change listener is a
                // MultiCallback here and a SwitchDelegate in the other mapping, each built from
                // this listener and 6.
                themePreviewHolder.strokeOption.strokeColor = -1;
                ColorPickerPreference colorPickerPreference = new ColorPickerPreference(context);
                colorPickerPreference.setOnPreferenceChangeListener(new MultiCallback(this, 6));
                colorPickerPreference.showDialog();
                return;
            }
        } else if (i == 0) {
            themePreviewHolder.strokeOption.strokeColor = 0;
            themePreviewHolder.strokeOption.strokeShape = false;
        } else if (i == 1) {
            themePreviewHolder.strokeOption.strokeColor = -1996488705;
        } else if (i == 2) {
            themePreviewHolder.strokeOption.strokeColor = -1;
        } else if (i == 3) {
            themePreviewHolder.strokeOption.strokeColor = -15494146;
        } else if (i == 4) {
            themePreviewHolder.strokeOption.strokeColor = -6233050;
        } else if (i == 5) {
            themePreviewHolder.strokeOption.strokeColor = -1027922;
        } else if (i == 6) {
            themePreviewHolder.strokeOption.autoFitColor = true;
        } else if (i == 7) {
            themePreviewHolder.strokeOption.strokeColor = -1;
            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(context);
            colorPickerPreference.setOnPreferenceChangeListener(new SwitchDelegate(this, 6));
            colorPickerPreference.showDialog();
            return;
        }

        // An index outside 0 to 7 keeps strokeShape on with the earlier color and still reaches
        // apply.
        ThemePreviewHolder.apply(themePreviewHolder);
    }
}
