/*
 * Glide request listener that observes load results without consuming them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves the failure unhandled, so Glide passes it on to the target as
        // usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resourceObject, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so a resource of any other type throws here before
        // false is returned.
        Drawable resource = (Drawable) resourceObject;
        return false;
    }
}
