/*
 * Serves both as the section controller that builds the wallpaper preview and as the app bar's
 * offset listener that fades it. createSectionView must run first: until it does, view is null and
 * offset changes are ignored.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.picker.SectionView;
import com.google.android.material.appbar.AppBarLayout;

import launcher.note10.launcher.R;

/**
 * The wallpaper preview at the top of the icon customization: the home wallpaper, faded as the
 * collapsing toolbar closes over it.
 */
public final class AppBarOffsetListener implements SectionController, AppBarLayout.OnOffsetChangedListener {
    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final ProviderViewModel providerViewModel;
    public final WallpaperViewModel wallpaperViewModel;
    /**
     * Null until createSectionView runs; onOffsetChanged checks it first.
     */
    public SectionView view;

    public AppBarOffsetListener(FragmentActivity activity, LifecycleOwner lifecycleOwner, ProviderViewModel providerViewModel,
            WallpaperViewModel wallpaperViewModel) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.providerViewModel = providerViewModel;
        this.wallpaperViewModel = wallpaperViewModel;
    }

    @Override
    public SectionView createSectionView(Context context) {
        // Inflated without a parent, so the caller attaches the returned view.
        view = (SectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_preview_section_view, null);
        ImageView preview = view.findViewById(R.id.wallpaper_preview_image);
        // getDrawable can throw at runtime, for example a SecurityException when the wallpaper may
        // not be read. The catch leaves the image unset instead of failing the whole section.
        try {
            preview.setImageDrawable(WallpaperManager.getInstance(context).getDrawable());
        } catch (RuntimeException e) {
            // no readable wallpaper: the preview stays empty
        }
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A zero scroll range would mean dividing by zero, so the fade is skipped then.
        if (view != null && appBarLayout.getTotalScrollRange() > 0) {
            // verticalOffset runs from 0 down to minus the scroll range. With a range of 300 and
            // an offset of -150, alpha is 1 - 150/300 = 0.5; fully collapsed gives 0.
            view.setAlpha(1f - (float) -verticalOffset / appBarLayout.getTotalScrollRange());
        }
    }
}
