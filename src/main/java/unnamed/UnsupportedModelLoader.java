/*
 * A Glide model loader that accepts no model: building load data always throws, and handles
 * returns true only for a null model.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class UnsupportedModelLoader implements ModelLoader<Object, Object> {
    @Override
    public final LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        model.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean handles(Object model) {
        if (model == null) {
            return true;
        }
        CastErrors.throwClassCast();
        return false;
    }

}
