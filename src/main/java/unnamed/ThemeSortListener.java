package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTabActivity;

/**
 * The choice in the theme store's sort dialog (kind 2): keeps the sort of the picked row
 * (theme_latest_sort of store_pref_file) and orders the latest themes again.
 */
public final class ThemeSortListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final int[] values;

    public ThemeSortListener(int kind, Fragment fragment, int[] values) {
        this.kind = kind;
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThemeLatestView.sortMode = values[which];
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", values[which]).apply();
            if (fragment.getActivity() instanceof ThemeTabActivity) {
                ThemeLatestView latestView = ((ThemeTabActivity) fragment.getActivity()).latestView;
                if (latestView != null) {
                    latestView.update();
                }
            }
        }
        dialog.dismiss();
    }
}
