package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A wallpaper picture at a web, content or file address (NetworkWallpaperInfo.getAsset); its
 * size is read off the main thread and handed to a DimensionsCallback on it.
 */
public final class WallpaperAsset {
    public final Context context;
    public final Uri uri;

    public WallpaperAsset(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public InputStream open() throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /** The picture's size, or null when it cannot be read. */
    public void decodeDimensions(Activity activity, DimensionsCallback callback) {
        new Thread(() -> {
            Point size = null;
            try (InputStream in = open()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    size = new Point(options.outWidth, options.outHeight);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            final Point result = size;
            activity.runOnUiThread(() -> callback.onDimensionsDecoded(result));
        }).start();
    }
}
