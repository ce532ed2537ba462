package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

/** Where and how large one app of a folder is drawn in the folder icon's preview. */
public class PreviewItemDrawingParams {
    public float transX;
    public float transY;
    public float scale;
    public Drawable drawable;
    /** The animation that brings this item in, while it runs. */
    public Animator anim;

    public PreviewItemDrawingParams(float transX, float transY, float scale) {
        update(transX, transY, scale);
    }

    public void update(float transX, float transY, float scale) {
        this.transX = transX;
        this.transY = transY;
        this.scale = scale;
    }
}
