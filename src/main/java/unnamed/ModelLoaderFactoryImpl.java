/*
 * Glide factory that ignores the passed multi-model factory, returns a new UnsupportedModelLoader
 * on each build call, and holds nothing to tear down.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ModelLoaderFactoryImpl implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        return new UnsupportedModelLoader();
    }

    @Override
    public final void teardown() {
    }
}
