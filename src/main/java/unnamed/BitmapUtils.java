package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/** Draws an icon cut to an icon shape. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Before the icons of a preview are cut: the shape's mask is made at the icon size. */
    public static void prepare(Context context) {
        int size = UiUtils.dpToPx(48, context.getResources().getDisplayMetrics());
        IconShapeProcessor.shapeMask = maskOf(BitmapColorUtil.getIconConfig(context), size);
    }

    /** The shape filled white at size × size. */
    public static Bitmap maskOf(NamedIconShape shape, int size) {
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Path path = shape.getPath();
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, 100, 100), new RectF(0, 0, size, size), Matrix.ScaleToFit.FILL);
        path.transform(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        new Canvas(mask).drawPath(path, paint);
        return mask;
    }

    /**
     * icon scaled and moved by params inside shape (mode 0), cut by it; mode -1 leaves the icon
     * as it is (an app whose icon must not be cut).
     */
    public static Bitmap createShapedBitmap(NamedIconShape shape, Bitmap icon, Bitmap mask, IconParams params, int mode, ValueConverter converter) {
        if (icon == null || mode < 0) {
            return icon;
        }
        int size = mask != null ? mask.getWidth() : icon.getWidth();
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Bitmap shapeMask = mask != null ? mask : maskOf(shape, size);
        canvas.drawBitmap(shapeMask, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        float drawn = size * params.scale * params.zoom - 2 * params.padding;
        float left = (size - drawn) / 2 + params.offsetX * size;
        float top = (size - drawn) / 2 + params.offsetY * size;
        canvas.drawBitmap(icon, null, new RectF(left, top, left + drawn, top + drawn), paint);
        return result;
    }
}
