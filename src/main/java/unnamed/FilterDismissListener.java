package unnamed;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

/** The filter of NewThemeTabActivity closed: the list shows the current selection's state. */
public final class FilterDismissListener implements PopupWindow.OnDismissListener {
    public final NewThemeTabActivity activity;

    public FilterDismissListener(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.themeAdapter.notifyDataSetChanged();
    }
}
