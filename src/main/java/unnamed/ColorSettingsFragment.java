/*
 * A fragment whose view is a single button labelled with the colour string. It holds the Fill
 * being edited, starting with a new one, and getColorInfo returns that Fill.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnerel.edit.studio.bean.Fill;

/** The colour page of the icon studio: a tap edits the fill's colour (ActionClickListener2 13). */
public final class ColorSettingsFragment extends androidx.fragment.app.Fragment {
    public Fill fill = new Fill();

    public Fill getColorInfo() {
        return fill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button edit = new Button(inflater.getContext());
        edit.setText(launcher.note10.launcher.R.string.icon_customization_color);
        // The tap goes to ActionClickListener2 with this fragment and 13.
        edit.setOnClickListener(new ActionClickListener2(this, 13));
        return edit;
    }
}
