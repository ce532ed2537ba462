/*
 * A fragment whose whole view is one button labelled with the colour string. The colour picked is
 * kept in colorInfo, which starts empty and is read back through getColorInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnerel.edit.studio.bean.ColorInfo;

/** A page of the icon studio whose colour is picked whole (ClickRouter 2). */
public final class ColorHostFragment extends androidx.fragment.app.Fragment {
    public ColorInfo colorInfo = new ColorInfo();

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button pick = new Button(inflater.getContext());
        pick.setText(launcher.note10.launcher.R.string.icon_customization_color);
        // Taps go to ClickRouter with this fragment and 2.
        pick.setOnClickListener(new ClickRouter(this, 2));
        return pick;
    }
}
