/*
 * A selectable icon-pack option that wraps an IconColorOptionBean with a title; ControllerAdapter
 * groups options into tabs by that title. bindThumbnailTile draws the tile in one of three ways.
 * Auto preview methods show a fixed image. A bean without color options tints four preview icons.
 * Otherwise a color-group view shows distinct foreground and background colors. Equality and
 * activity match by bean id, except that id "0" falls back to comparing whole beans.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.CircleColorGroupView;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.wallpaper.util.IconColorOptionBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import launcher.note10.launcher.R;

public class IconPackOption implements SectionOption, ColorOption {

    /**
     * The four preview icon views; the array length caps the tinted colors at four.
     */
    public static final int[] previewIconIds =
            {R.id.icon_preview_0, R.id.icon_preview_1, R.id.icon_preview_2, R.id.icon_preview_3};

    public final IconColorOptionBean iconOption;

    /**
     * Section key for grouping, and the tile's content description.
     */
    public final String title;

    public IconPackOption(
            IconColorOptionBean iconOption,
            String title) {
        this.iconOption = iconOption;
        this.title = title;
        this.name = iconOption.getName();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void bindThumbnailTile(View thumbnail) {

        // Works as a null check on the view.
        thumbnail.getClass();
        Resources res = thumbnail.getContext().getResources();

        List<Integer> colors = new ArrayList<>();
        // Collects the first background color of the first icon-color option, then the first color
        // of each non-empty foreground entry, up to four, padded with 0. Example: background [B]
        // and foregrounds [[F1], [], [F2]] give [B, F1, F2, 0]. When the bean has no icon colors,
        // the list stays empty.
        if (!iconOption.getIcon_colors().isEmpty()) {

            ColorCustomOption color = iconOption.getIcon_colors().get(0);
            if (!color.getBackgroundColors().isEmpty()) {
                ColorCustomOption.ColorCustomInfo colorCustomInfo = color.getBackgroundColors().get(0);
                if (colorCustomInfo.getColors().length != 0) {
                    colors.add(colorCustomInfo.getColors()[0]);
                }
            }
            for (ColorCustomOption.ColorCustomInfo foregroundColor : color.getForegroundColors()) {
                if (foregroundColor.getColors().length == 0) {
                    continue;
                }
                colors.add(foregroundColor.getColors()[0]);
                if (colors.size() >= previewIconIds.length) {
                    break;
                }
            }
            while (colors.size() < previewIconIds.length) {
                colors.add(0);
            }
            colors = CollectionUtils.take(4, colors);
        }

        int padding ;
        // An activated tile uses the selected padding dimension.
        if (thumbnail.isActivated()) {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected);
        } else {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding);
        }

        CircleColorGroupView colorGroupView =
                thumbnail.findViewById(R.id.color_preview_colors_group);

        ImageView previewEmptyImage = thumbnail.findViewById(R.id.color_preview_empty);

        // All three auto preview methods show the fixed auto-fit image and hide the colors, the
        // stroke and every preview icon.
        if (CommonUtils.isEqual(iconOption.getPre_method(), PreviewMethod.AUTO)
                || CommonUtils.isEqual(iconOption.getPre_method(), PreviewMethod.AUTO_FIT)
                || CommonUtils.isEqual(iconOption.getPre_method(), PreviewMethod.AUTO_MATCH)) {


            if (previewEmptyImage != null) {
                previewEmptyImage.setVisibility(View.VISIBLE);
                previewEmptyImage.setImageResource(R.drawable.ic_color_option_auto_fit);
            }

            colorGroupView.setVisibility(View.GONE);
            View stroke = thumbnail.findViewById(R.id.stroke);
            if (stroke != null) {
                stroke.setVisibility(View.GONE);
            }
            for (int i = 0; i < 4; i++) {
                ImageView iconPreview = thumbnail.findViewById(previewIconIds[i]);
                if (iconPreview != null) {
                    iconPreview.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Unlike the auto branch, this one does not check color_preview_empty for null, so the
            // layout must contain it.
            previewEmptyImage.setVisibility(View.GONE);
            colorGroupView.setVisibility(View.GONE);


            // Flattens each icon-color option and its child options into one list.
            ArrayList<ColorCustomOption> sumColorOptions = new ArrayList<>();
            for (ColorCustomOption option : iconOption.getIcon_colors()) {
                sumColorOptions.add(option);
                sumColorOptions.addAll(option.getColorOptionsChilds());
            }
            boolean flag = !sumColorOptions.isEmpty();
            if (!flag) {
                for (int i = 0; i < 4; i++) {
                    ImageView iconPreview = thumbnail.findViewById(previewIconIds[i]);
                    if (iconPreview != null) {
                        Drawable preview = iconPreview.getDrawable();
                        int colorOutside = 0;
                        // A preview with no color at its index is tinted with 0.
                        if (i < colors.size()) {
                            colorOutside = colors.get(i);
                        }
                        if (preview != null) {
                            // SRC_IN keeps the drawable's shape and alpha but replaces its color.
                            preview.setColorFilter(colorOutside, PorterDuff.Mode.SRC_IN);
                        }
                        iconPreview.setPadding(padding, padding, padding, padding);
                    }
                }
                View stroke = thumbnail.findViewById(R.id.stroke);
                if (stroke != null) {
                    // The outline is shown only when the first color is exactly white.
                    stroke.setVisibility(!colors.isEmpty() && colors.get(0) == Color.WHITE
                            ? View.VISIBLE : View.GONE);
                }
                thumbnail.setContentDescription(title);
            } else {
                // LinkedHashSet removes repeated colors and keeps first-seen order: foregrounds
                // [1, 2] and [2, 3] give {1, 2, 3}.
                Set<Integer> foreColor = new LinkedHashSet<>();
                Set<Integer> backColor = new LinkedHashSet<>();
                for (ColorOption option : sumColorOptions) {
                    ColorCustomOption customOption = (ColorCustomOption) option;
                    for (ColorCustomOption.ColorCustomInfo foregroundColor: customOption.getForegroundColors()) {
                        foreColor.addAll(ArrayUtils.toIntegerList(foregroundColor.getColors()));
                    }
                    for (ColorCustomOption.ColorCustomInfo backgroundColor: customOption.getBackgroundColors()) {
                        backColor.addAll(ArrayUtils.toIntegerList(backgroundColor.getColors()));
                    }
                }
                for (int i = 0; i < 4; i++) {
                    ImageView iconPreview = thumbnail.findViewById(previewIconIds[i]);
                    if (iconPreview != null) {
                        iconPreview.setVisibility(View.INVISIBLE);
                    }
                }
                View stroke = thumbnail.findViewById(R.id.stroke);
                if (stroke != null) {
                    stroke.setVisibility(View.GONE);
                }
                colorGroupView.setVisibility(View.VISIBLE);
                // The color-group view draws from these arrays; invalidate asks it to redraw.
                colorGroupView.foregroundColors = CollectionUtils.toIntArray(foreColor);
                colorGroupView.backgroundColors = CollectionUtils.toIntArray(backColor);
                colorGroupView.invalidate();
            }
        }
    }



    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconPackOption)) {
            return false;
        }
        // A shared id counts as equal unless that id is "0". Such beans, and beans with different
        // ids, fall back to the bean's own equals.
        if (CommonUtils.isEqual(iconOption.getId(), ((IconPackOption) other).iconOption.getId()) &&
                !TextUtils.equals("0", iconOption.getId())) {return true;}
        return iconOption.equals(((IconPackOption) other).iconOption);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.icon_pack_option;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    /**
     * Hashes only the bean's id.
     */
    @Override
    public final int hashCode() {
        // A null id hashes to 0.
        return Objects.hashCode(iconOption.getId());
    }

    @Override
    public boolean isActive(OptionManager manager) {
        // Works as a null check: a null manager throws here.
        manager.getClass();
        if (manager instanceof IconPackManager) {
            IconPackManager iconPackManager = (IconPackManager) manager;
            IconColorOptionBean save;
            // In preview mode the comparison uses the previewed option instead of the applied one.
            if (iconPackManager.mPreviewMode) {
                save = iconPackManager.mPreviewOption;
            } else {
                save = iconPackManager.mAppliedOption;
            }
            if (save == null) return false;
            // Reads as equals OR (same id AND id is not "0"). A manager that is not an
            // IconPackManager, or a null saved option, gives false.
            if (save.equals(iconOption) || CommonUtils.isEqual(save.getId(), iconOption.getId())
                    && !TextUtils.equals("0", iconOption.getId())) return true;
        }
        return false;
    }

    /** The pack's name (IconColorOptionBean.name). */
    public final String name;
}
