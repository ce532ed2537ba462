package unnamed;

import android.view.View;
import android.widget.Toast;

/** A long press on an app of the icon studio's list names it. */
public final class LongClickTask implements View.OnLongClickListener {
    public final IconPreviewFragment fragment;
    public final AppEntry app;

    public LongClickTask(IconPreviewFragment fragment, AppEntry app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), app.label, Toast.LENGTH_SHORT).show();
        return true;
    }
}
