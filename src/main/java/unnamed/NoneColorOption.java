/*
 * An icon color option titled "None". Its tile hides each preview icon with a transparent tint and
 * swaps the color swatches for an empty marker. It counts as active only when the icon pack
 * manager holds no color for its current mode.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.CircleColorGroupView;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.util.IconColorOptionBean;

import launcher.note10.launcher.R;

public final class NoneColorOption extends IconPackOption {
    /**
     * Ids of the preview icons bindThumbnailTile tints; the loop bound 4 matches this array's
     * length.
     */
    public static final int[] PREVIEW_ICON_IDS = {R.id.icon_preview_0, R.id.icon_preview_1, R.id.icon_preview_2, R.id.icon_preview_3};
    public NoneColorOption() {
        super(new IconColorOptionBean(1, null, null, null, null, new IconStrokeOption(), new IconShadowOption(), null, null, null, null, null, 3998, null), "None");
    }

    @Override
    public final void bindThumbnailTile(View view) {
        view.getClass();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = view.findViewById(PREVIEW_ICON_IDS[i]);
            // Missing views and missing drawables are skipped, so a layout without some previews
            // still binds.
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    // Color 0 is fully transparent, and with SRC_IN every pixel of the drawable
                    // takes that color, so the icon draws invisible.
                    drawable.setColorFilter(0, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        CircleColorGroupView circleColorGroupView = view.findViewById(R.id.color_preview_colors_group);
        if (circleColorGroupView != null) {
            // The colour swatches and stroke are hidden, and the empty marker is shown instead.
            circleColorGroupView.setVisibility(View.GONE);
        }
        View strokeView = view.findViewById(R.id.stroke);
        if (strokeView != null) {
            strokeView.setVisibility(View.GONE);
        }
        ImageView colorView = view.findViewById(R.id.color_preview_empty);
        if (colorView != null) {
            colorView.setVisibility(View.VISIBLE);
            colorView.setImageResource(R.drawable.ic_color_none_empty);
        }
        // The tile's content description is the option's title.
        view.setContentDescription(title);
    }

    @Override
    public final boolean isActive(OptionManager config) {
        // A null config throws a NullPointerException here.
        config.getClass();
        // Only an IconPackManager can make this option active; any other manager returns false.
        if (config instanceof IconPackManager) {
            IconPackManager iconPackManager = (IconPackManager) config;
            // Custom mode checks customColor and other modes check presetColor; null means no
            // color, so the option is active. For example, custom mode with customColor null
            // returns true even when presetColor is set.
            return !(iconPackManager.customMode ? iconPackManager.customColor != null : iconPackManager.presetColor != null);
        } else {
            return false;
        }
    }
}
