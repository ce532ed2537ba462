/*
 * Reads an image from a content URI for display. decode sends JPEG and PNG content to the base
 * fetcher and other types to a separate path. getOrientation reads EXIF data and caches the
 * result. loadInto shows the image in an ImageView through Glide. EXIF data and the orientation
 * are kept on the instance, so each is read at most once after a successful load.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UriImageFetcher extends ImageFetcher {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context appContext;
    public final Uri uri;
    public final RequestOptions options;
    /**
     * -1 marks an orientation not yet read.
     */
    public int orientation = -1;
    public TaskHolder exifData;

    /**
     * The application context is kept, and every load uses a center-crop transform.
     */
    public UriImageFetcher(Context context, Uri uri, int size) {
        RequestOptions options = RequestOptions.centerCropTransform();
        this.appContext = context.getApplicationContext();
        this.uri = uri;
        this.options = options;
    }

    @Override
    public final void decode(Rect rect, int width, int height, boolean isMultiTouchZooming, DecodeCallback callback) {
        ContentResolver contentResolver = appContext.getContentResolver();
        String type = contentResolver.getType(uri);
        // The MIME type is asked of the content resolver twice, once per accepted format, and a
        // null type counts as neither; the other path gets an AssetTask of kind 2 holding this
        // fetcher, the callback and the region.
        if (type == null || !type.equals("image/jpeg")) {
            String fallbackType = appContext.getContentResolver().getType(uri);
            if (fallbackType == null || !fallbackType.equals("image/png")) {
                // Formats other than JPEG and PNG are decoded separately.
                decodeDimensions(null, new AssetTask(this, callback, rect, 2));
                return;
            }
        }
        super.decode(rect, width, height, isMultiTouchZooming, callback);
    }

    @Override
    public final int getOrientation() {
        if (orientation != -1) {
            return orientation;
        }
        loadExif();
        int value;
        // With no EXIF data the orientation defaults to 1, the EXIF value for an upright image,
        // and that default is cached too.
        if (exifData == null) {
            Objects.toString(uri);
            value = 1;
        } else {
            // On API 27 and up the platform ExifInterface is in second; below that, the androidx
            // one is in first.
            ExifInterface exif = (ExifInterface) exifData.second;
            if (exif != null) {
                value = exif.getAttributeInt("Orientation", 1);
            } else {
                value = ((androidx.exifinterface.media.ExifInterface) exifData.first).c();
            }
        }
        this.orientation = value;
        return value;
    }

    @Override
    public InputStream openInputStream2() {
        try {
            return appContext.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            // A missing file yields null rather than an exception, which loadExif treats as no
            // EXIF data.
            return null;
        }
    }

    public final void loadExif() {
        // Returns at once when EXIF data is loaded; a null stream or an IOException leaves
        // exifData null.
        if (exifData != null) {
            return;
        }
        try {
            InputStream is = openInputStream2();
            if (is != null) {
                try {
                    TaskHolder holder = new TaskHolder(5, false);
                    if (Build.VERSION.SDK_INT >= 27) {
                        holder.second = ExecutorUtils.createExifInterface(is);
                    } else {
                        holder.first = new androidx.exifinterface.media.ExifInterface(is);
                    }
                    exifData = holder;
                } catch (Throwable e) {
                    try {
                        is.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
            }
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            Objects.toString(uri);
        }
    }

    public void loadInto(FragmentActivity activity, ImageView imageView, int color, Listener listener) {
        // The bitmap loads from the URI with a placeholder filled with the given colour, and the
        // target wraps the image view and listener.
        Glide.with((Context) activity)
                .asBitmap()
                .load(uri)
                .apply(options
                        .placeholder(new ColorDrawable(color)))
                .into(new ImageViewTarget(imageView, imageView, listener));
    }
}
