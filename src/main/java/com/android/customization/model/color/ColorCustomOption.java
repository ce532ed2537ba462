/*
 * Holds one icon colour scheme, with the fills read from the data into the lists below.
 * getJsonPackages flattens every hex string of the background and foreground fills into two
 * comma-joined overlay values. bindThumbnailTile tints the tile with the first foreground colour,
 * and isActive asks the preset params whether these colours are in effect. ColorCustomInfo
 * compares fills only by type and hex strings.
 */
package com.android.customization.model.color;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.note10.launcher.R;

import unnamed.ColorPresetParams;
import unnamed.OptionManager;

/**
 * A colour scheme of an icon pack (IconColorOptionBean.icon_colors, parsed by Gson): background
 * and foreground colours of the icons, with child schemes picked together with it. Applying it
 * writes its colours and its icon pack name into the colour config.
 */
public class ColorCustomOption implements ColorOption {
    private String title;
    private String tag;
    private String iconpack_name;
    private int index;
    /**
     * The initializers run through the implicit no-argument constructor, so a scheme whose data
     * omits style keeps "TONAL_SPOT".
     */
    private String style = "TONAL_SPOT";
    /**
     * The lists start empty, so join and bindThumbnailTile have nothing to loop over unless the
     * data fills them.
     */
    private List<ColorCustomInfo> background_colors = new ArrayList<>();
    private List<ColorCustomInfo> foreground_colors = new ArrayList<>();
    private List<ColorCustomOption> childs = new ArrayList<>();

    /** One colour fill: a plain colour or a gradient (type, angle, offsets, stops). */
    public static class ColorCustomInfo {
        private String type = "color";
        private String[] color_hex = new String[0];
        private float angle;
        private float x_offset;
        private float y_offset;
        /**
         * Has no default, so getPositions returns null for a fill whose data gives no stops.
         */
        private float[] positions;

        public String getType() {
            return type;
        }

        public String[] getColorHex() {
            return color_hex;
        }

        /** A colour picked for a "color_custom" scheme replaces its colours. */
        public void setColorHex(String hex) {
            // The whole array is replaced by one entry, so a gradient fill becomes a single
            // colour. Because equals and hashCode read color_hex, the changed fill no longer
            // matches a copy taken before the pick.
            color_hex = new String[]{hex};
        }

        /** The colours as ARGB ints (a bad hex counts as 0). */
        public int[] getColors() {
            int[] colors = new int[color_hex.length];
            for (int i = 0; i < colors.length; i++) {
                try {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read, so
                    // ["#FF0000", "oops"] yields [0xFFFF0000, 0], where 0 is fully transparent.
                    colors[i] = android.graphics.Color.parseColor(color_hex[i]);
                } catch (IllegalArgumentException e) {
                    colors[i] = 0;
                }
            }
            return colors;
        }

        public float getAngle() {
            return angle;
        }

        public float getXOffset() {
            return x_offset;
        }

        public float getYOffset() {
            return y_offset;
        }

        public float[] getPositions() {
            return positions;
        }

        @Override
        public boolean equals(Object other) {
            // Angle, offsets and positions are ignored, so two gradients differing only in
            // direction or stops are equal.
            return other instanceof ColorCustomInfo && type.equals(((ColorCustomInfo) other).type)
                    && Arrays.equals(color_hex, ((ColorCustomInfo) other).color_hex);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal fills hash alike.
            return type.hashCode() * 31 + Arrays.hashCode(color_hex);
        }
    }

    public List<ColorCustomInfo> getBackgroundColors() {
        return background_colors;
    }

    public List<ColorCustomInfo> getForegroundColors() {
        return foreground_colors;
    }

    public List<ColorCustomOption> getColorOptionsChilds() {
        return childs;
    }

    public String getIconpack_name() {
        return iconpack_name;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public JSONObject getJsonPackages(boolean insideTheme) {
        JSONObject packages = new JSONObject();
        try {
            // Fill boundaries are lost: background fills ["#111111"] and ["#222222","#333333"]
            // become "#111111,#222222,#333333".
            packages.put("android.theme.customization.icon_background_colors", join(background_colors));
            packages.put("android.theme.customization.icon_foreground_colors", join(foreground_colors));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packages;
    }

    private static String join(List<ColorCustomInfo> infos) {
        StringBuilder text = new StringBuilder();
        for (ColorCustomInfo info : infos) {
            for (String hex : info.color_hex) {
                // A comma is added only once the builder holds text, so there is none at the
                // start; an empty list gives "".
                text.append(text.length() == 0 ? "" : ",").append(hex);
            }
        }
        return text.toString();
    }

    @Override
    public String getSource() {
        // Always "custom", whatever the data holds; only the index comes from the data.
        return "custom";
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object getStyle() {
        return style;
    }

    @Override
    public void bindThumbnailTile(View thumbnail) {
        ImageView preview = thumbnail.findViewById(R.id.color_preview_empty);
        // The tile is left untinted when the layout lacks the preview view, there are no
        // foreground fills, or the first fill has no colours; only that fill's first colour is
        // used.
        if (preview != null && !foreground_colors.isEmpty() && foreground_colors.get(0).getColors().length > 0) {
            preview.setImageTintList(ColorStateList.valueOf(foreground_colors.get(0).getColors()[0]));
        }
        thumbnail.setContentDescription(title);
    }

    @Override
    public int getLayoutResId() {
        // TileAdapter uses this id as the view type and inflates it, so options sharing a layout
        // share recycled tiles.
        return R.layout.icon_pack_option;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** Active when the colour config in effect holds these colours. */
    @Override
    public boolean isActive(OptionManager manager) {
        // Any manager that is not a ColorPresetParams makes the scheme inactive.
        return manager instanceof ColorPresetParams && ((ColorPresetParams) manager).isApplied(this);
    }
}
