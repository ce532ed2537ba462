package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Bitmap decoding (whole or down-sampled to a size), scaling and round crops. */
public final class BitmapLoader {
    /** Purchase flags that the billing code sets; false until a purchase is saved. */
    public static boolean hasPrime;
    public static boolean primeUser;

    private BitmapLoader() {
    }

    /** The memory cache size for bitmaps, in KB: an eighth of what the VM may use. */
    public static int getCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }

    /** The file's bitmap, or null when it is missing or not an image. */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return decodeFile(path);
    }

    /** Decodes path down-sampled by a power of two while it stays at least width x height. */
    public static Bitmap decodeFile(int width, int height, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeResource(Resources resources, int id, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /** bitmap scaled to width, keeping its aspect ratio. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The largest centred circle of bitmap, transparent around it; with edge, ringed in white. */
    public static Bitmap toRoundBitmap(Bitmap bitmap, boolean edge) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (edge) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(Color.WHITE);
            ring.setStrokeWidth(Math.max(1f, size / 40f));
            canvas.drawCircle(r, r, r - ring.getStrokeWidth() / 2, ring);
        }
        return out;
    }

    /** A disc: the round crop with a small hole in its centre. */
    public static Bitmap toDiscBitmap(Bitmap bitmap) {
        Bitmap out = toRoundBitmap(bitmap, false);
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        float r = out.getWidth() / 2f;
        new Canvas(out).drawCircle(r, r, r / 8, clear);
        return out;
    }

    /** Throws unless 0 <= from <= to <= size. */
    public static void checkRange(int from, int to, int size) {
        if (from < 0 || to > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + size);
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }

    /** Runs task when storage may be written, else asks for that permission (and does not run). */
    public static void runWithPermission(Activity activity, Runnable task) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            task.run();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /** element combined with context, as CoroutineContext.plus does (context's keys win). */
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext element,
            kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(element, context);
    }

    /** The gallery images whose files are there (all of them when checkFiles is false). */
    public static java.util.ArrayList load(android.content.Context context, java.util.ArrayList images, boolean checkFiles) {
        java.util.ArrayList loaded = new java.util.ArrayList();
        for (Object image : images) {
            String path = ((com.gallery.imageselector.entry.Image) image).path;
            if (!checkFiles || (path != null && new java.io.File(path).isFile())) {
                loaded.add(image);
            }
        }
        return loaded;
    }
}
