package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import java.io.File;

/** The image loader that the studio's image sheet shares (Glide, app-wide). */
public final class SharedLoader {
    public final RequestManager glide;

    public SharedLoader(RequestManager glide) {
        this.glide = glide;
    }

    /** Shows the image file at path in view. */
    public void load(String path, ImageView view) {
        glide.load(new File(path)).into(view);
    }
}
