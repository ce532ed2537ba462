package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import java.util.logging.Level;

/** Logging of scheduled tasks, the rounded-corner colour, and bitmap helpers of the widgets. */
public final class TaskLog {
    private TaskLog() {
    }

    /** Logs a task's step under its queue's name, at FINE. */
    public static void log(ScheduledTask task, TaskInfo queue, String message) {
        AppConstants.logger.log(Level.FINE, (queue != null ? queue.name : "") + " " + task.name + ": " + message);
    }

    /** A duration given in nanoseconds, in the largest unit that keeps it readable: "12 ms". */
    public static String formatDuration(long nanos) {
        if (nanos <= -999_500_000L || nanos >= 999_500_000L) {
            return (nanos + 500_000_000L) / 1_000_000_000L + " s";
        }
        if (nanos <= -999_500L || nanos >= 999_500L) {
            return (nanos + 500_000L) / 1_000_000L + " ms";
        }
        return (nanos + 500L) / 1_000L + " µs";
    }

    /** The colour of the screen's rounded corners ("pref_corner_color"), black by default. */
    public static int getCornerColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_corner_color", Color.BLACK);
    }

    /** The drawable drawn at width x height. */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }
}
