/*
 * Configures the two gif live effects: a kitten GIF drawn once with no vertical offset, or a spray
 * animation built from separate frame images, drawn twice and shifted 6 px down.
 */
package launcher.note10.launcher.liveEffect.gif;

import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.LiveEffectItem;

import unnamed.Errors;

public final class GifItem extends LiveEffectItem {

    private final int count;
    private int gifResourceId;
    private final boolean isGifResources;

    private int[] resourceIDs;
    private int[] frameTimes;
    /**
     * Vertical shift in pixels that GifDrawHelper adds to each copy's bottom edge.
     */
    private final int offsetY;

    public GifItem() {
        super(R.drawable.ic_kitten, R.string.live_effect_kitten, "gif_kitten");

        gifResourceId = R.drawable.kitten;
        isGifResources = true;
        count = 1;
        offsetY = 0;
        setFrame(20);
    }

    /**
     * resourceIDs and frameTimes must have equal lengths, one time in ms per image; otherwise
     * Errors.fail is called and throw null ends construction with a NullPointerException.
     */
    public GifItem(int[] resourceIDs, int[] frameTimes) {
        super(R.drawable.ic_spray, R.string.live_effect_spray, "gif_water");
        isGifResources = false;
        if (resourceIDs.length != frameTimes.length) {
            Errors.fail("error (resourceIDs.length = " +
                    resourceIDs.length + ") !=  (frameTimes.length = " + frameTimes.length + ")");
            throw null;
        }

        this.resourceIDs = resourceIDs;
        this.frameTimes = frameTimes;
        count = 2;
        offsetY = 6;
        setFrame(20);
    }

    public int getCount() {
        return count;
    }

    public boolean isGifResources() {
        return isGifResources;
    }

    public int getGifResourceId() {
        return gifResourceId;
    }

    public int[] getResourceIDs() {
        return resourceIDs;
    }

    public int[] getFrameTimes() {
        return frameTimes;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
