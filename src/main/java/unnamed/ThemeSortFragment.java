package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import launcher.note10.launcher.R;

/**
 * The sort button in the theme store's header: a tap asks how the latest themes are ordered
 * (ClickActionHandler kind 12, answered by ThemeSortListener).
 */
public final class ThemeSortFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View button = inflater.inflate(R.layout.theme_sort_button, container, false);
        button.setOnClickListener(new ClickActionHandler(this, 12));
        return button;
    }
}
