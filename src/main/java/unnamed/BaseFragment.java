package unnamed;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * A fragment with its own toolbar (toolbar, with a custom title view) whose menu it handles, and
 * the launch arguments that its host may hand on.
 */
public abstract class BaseFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView toolbarTitle;

    /** The screen was opened with launch arguments (":settings:fragment_args_key"). */
    public abstract void applyLaunchArguments();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        applyLaunchArguments();
    }
}
