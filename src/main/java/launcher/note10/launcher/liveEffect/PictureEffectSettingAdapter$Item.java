/*
 * Holds one option for the picture effect list: an image resource, a label, the value reported on
 * click, and optional custom text shown in a separate text view.
 */
package launcher.note10.launcher.liveEffect;

import launcher.note10.launcher.R;

public final class PictureEffectSettingAdapter$Item {

    /**
     * Image-based item: custom text is off and stored as an empty string.
     */
    public PictureEffectSettingAdapter$Item(int imageID, String text, String value) {
        this.showerCustomText = false;
        this.customText = "";
        this.imageID = imageID;
        this.text = text;
        this.value = value;
    }

    /**
     * Text-based item: always uses the ic_screen_n drawable and turns custom text display on.
     */
    public PictureEffectSettingAdapter$Item(String text, String value, String customText) {
        this.imageID = R.drawable.ic_screen_n;
        this.text = text;
        this.value = value;
        this.showerCustomText = true;
        this.customText = customText;
    }

    private final int imageID;

    private final String text;

    private final String value;

    public static String getTextOf(PictureEffectSettingAdapter$Item item) {
        return item.text;
    }

    private final boolean showerCustomText;

    // custom TextView
    private final String customText;

    public boolean isShowerCustomText() {
        return showerCustomText;
    }

    public String getCustomText() {
        return customText;
    }

    public int getImageID() {
        return imageID;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
