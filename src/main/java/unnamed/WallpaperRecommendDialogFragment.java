/*
 * Bottom sheet that shows a section view supplied through its sectionView field, with a light dim
 * behind it. sectionView must be set before the fragment creates its view, because onCreateView
 * returns it directly.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class WallpaperRecommendDialogFragment extends BottomSheetDialogFragment {
    public WallpaperRecommendSectionView sectionView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0.1 darkens the content behind the sheet only slightly.
            window.setDimAmount(0.1f);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = sectionView;
        ViewParent parent = view.getParent();
        // A view can have only one parent, so the section view is removed from any earlier
        // container before it is returned.
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }
}
