/*
 * Shows the icon studio's texture page as a single button whose tap goes to ActionClickListener2
 * kind 14, given this fragment; the texture starts as a new Texture and is handed out by
 * getColorInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnerel.edit.studio.bean.Texture;

/** The texture page of the icon studio: a tap edits the texture's tint (ActionClickListener2 14). */
public final class FillSettingsFragment extends androidx.fragment.app.Fragment {
    public Texture texture = new Texture();

    public Texture getColorInfo() {
        return texture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is one Button built in code, so no layout is inflated into container.
        Button edit = new Button(inflater.getContext());
        edit.setText(launcher.note10.launcher.R.string.icon_customization_color);
        edit.setOnClickListener(new ActionClickListener2(this, 14));
        return edit;
    }
}
