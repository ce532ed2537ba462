package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.bumptech.glide.request.RequestOptions;

/** An image that Glide loads from model (a url, file or uri) into bitmap. */
public class GlideImageFetcher extends ImageFetcher {
    public final Context context;
    public final Object model;
    public RequestOptions requestOptions = new RequestOptions();
    public Bitmap bitmap;

    public GlideImageFetcher(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** The loaded bitmap's size; 0 x 0 before it is loaded. */
    @Override
    public Point getSize() {
        return bitmap == null ? new Point(0, 0) : new Point(bitmap.getWidth(), bitmap.getHeight());
    }
}
