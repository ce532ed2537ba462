/*
 * An option for a wallpaper-derived seed colour, identified by colour and index. It describes
 * itself as the tonal spot style taken from the home wallpaper, writes to JSON with the colour as
 * both palette and accent, and uses its hex form as title and tile description.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import org.json.JSONException;
import org.json.JSONObject;

import launcher.note10.launcher.R;

/**
 * A colour taken from the home wallpaper (WallpaperColors); it colours the launcher's accent and
 * palette.
 */
public class SeedColorOption implements ColorOption {
    public final int color;
    public final int index;

    public SeedColorOption(int color, int index) {
        this.color = color;
        this.index = index;
    }

    @Override
    public JSONObject getJsonPackages(boolean insideTheme) {
        JSONObject packages = new JSONObject();
        try {
            // Both keys get the same hex string; if put throws, the exception is printed and the
            // object is returned with whatever was added before it.
            packages.put("android.theme.customization.system_palette", ColorPresetParams.toHex(color));
            packages.put("android.theme.customization.accent_color", ColorPresetParams.toHex(color));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packages;
    }

    @Override
    public String getSource() {
        return "home_wallpaper";
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object getStyle() {
        return "TONAL_SPOT";
    }

    @Override
    public void bindThumbnailTile(View thumbnail) {
        ImageView preview = thumbnail.findViewById(R.id.color_preview_empty);
        // A layout without color_preview_empty skips the tint but still gets the content
        // description.
        if (preview != null) {
            preview.setVisibility(View.VISIBLE);
            preview.setImageResource(R.drawable.ic_color_none_empty);
            preview.setImageTintList(ColorStateList.valueOf(color));
        }
        thumbnail.setContentDescription(getTitle());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.icon_pack_option;
    }

    @Override
    public String getTitle() {
        return ColorPresetParams.toHex(color);
    }

    @Override
    public boolean isActive(OptionManager manager) {
        // Only a ColorPresetParams manager can report the option as applied; any other manager
        // gives false.
        return manager instanceof ColorPresetParams && ((ColorPresetParams) manager).isApplied(this);
    }

    @Override
    public boolean equals(Object other) {
        // Needs exactly the same class, not a subclass, plus an equal colour and index.
        return other != null && other.getClass() == getClass() && ((SeedColorOption) other).color == color
                && ((SeedColorOption) other).index == index;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal options hash alike.
        return color * 31 + index;
    }
}
