/*
 * Decoration section that carries the objects its creator hands it. Before the base builds the
 * list, it copies appContext and store into the picker's context and decorator.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.picker.SectionView;

/** The decoration section as IconCustomizationFragment builds it. */
public final class IconBackDecSection extends IconDecPicker {
    public IconBackStore store;
    public FragmentActivity activity;
    public Context appContext;
    public WallpaperViewModel wallpaperViewModel;
    public IconPackViewModel iconPackViewModel;
    public LifecycleOwner lifecycleOwner;
    public BackDecOptionListener optionListener;

    @Override
    public SectionView createSectionView(Context context) {
        this.context = appContext;
        // decorator must be set here, because the picker's preview writes through it.
        this.decorator = store;
        return super.createSectionView(context);
    }
}
