package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaper.picker.SectionView;

import java.util.function.Consumer;

/**
 * Adds each section's view to the section container; the content frame, hidden while the
 * sections are made, is shown after the first one.
 */
public final class SectionInitializer implements Consumer {
    public final IconCustomizationFragment fragment;
    public final View contentFrame;
    public final View layout;
    public final ViewGroup container;

    public SectionInitializer(IconCustomizationFragment fragment, View contentFrame, View layout, ViewGroup container) {
        this.fragment = fragment;
        this.contentFrame = contentFrame;
        this.layout = layout;
        this.container = container;
    }

    @Override
    public void accept(Object section) {
        SectionView view = ((SectionController) section).createSectionView(layout.getContext());
        if (view != null) {
            container.addView(view);
        }
        if (contentFrame != null) {
            contentFrame.setVisibility(View.VISIBLE);
        }
    }
}
