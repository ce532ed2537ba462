package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Makes the shared image loader for the application. */
public final class SharedLoaderFactory {
    private SharedLoaderFactory() {
    }

    public static SharedLoader create(Context context) {
        return new SharedLoader(Glide.with(context.getApplicationContext()));
    }
}
