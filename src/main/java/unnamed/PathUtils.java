/*
 * Static helpers grouped only by use: joining strings with no separator, rounded-rectangle paths,
 * drawable loading, shortcut list building, combining predicates, and float formulas for particle
 * positions. Many methods are aliases that forward to one implementation. A change to scaleAndAdd,
 * randomSpread, newBuilder or nextShortcut therefore reaches every alias as well.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Predicate;

import java.util.List;
import java.util.Random;

import launcher.note10.launcher.ShortcutInfo;

/** Path and string building, particle position formulas and small list/view helpers. */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * No separator is added: ("a/", "b") gives "a/b" but ("a", "b") gives "ab", so dir must end
     * with its own slash.
     */
    public static String concat(String dir, String name) {
        return dir + name;
    }

    public static String join(String dir, String name) {
        return dir + name;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return newBuilder(first, second);
    }

    public static void addRoundRect(Path path, RectF bounds, float radius) {
        // Resetting first leaves the path holding only this one rounded rectangle, not shapes
        // added before.
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    public static void setImageDrawable(View owner, int resId, ImageView imageView) {
        // Loading through the owner's context resolves themed attributes against that context's
        // theme.
        imageView.setImageDrawable(owner.getContext().getDrawable(resId));
    }

    /** Adds the filled-in item to list and returns a new one to fill next. */
    public static ShortcutInfo nextShortcut(List<? super ShortcutInfo> list, ShortcutInfo done) {
        // The returned item is a fresh one to fill; done stays in list, so the caller must not
        // reuse it.
        list.add(done);
        return new ShortcutInfo();
    }

    public static ShortcutInfo addAndCreateShortcut(List<? super ShortcutInfo> list, ShortcutInfo done) {
        return nextShortcut(list, done);
    }

    public static <T> Predicate<T> combineAnd(Predicate<T> a, Predicate<? super T> b) {
        // This short-circuits: b is tested only when a passes, so b may assume what a checked.
        return value -> a.test(value) && b.test(value);
    }

    public static <T> Predicate<T> combineOr(Predicate<T> a, Predicate<? super T> b) {
        // b is tested only when a rejects the value.
        return value -> a.test(value) || b.test(value);
    }

    /** a * b / c + d. */
    public static float scaleAndAdd(float a, float b, float c, float d) {
        // These are float operations, so a c of zero gives infinity or NaN rather than an
        // exception. Example: (2, 3, 4, 1) gives 6 / 4 + 1 = 2.5.
        return a * b / c + d;
    }

    /** d - a * b / c. */
    public static float scaleAndSubtract(float a, float b, float c, float d) {
        return d - a * b / c;
    }

    public static float mulDivAdd(float a, float b, float c, float d) {
        return scaleAndAdd(a, b, c, d);
    }

    public static float productRatioAdd(float a, float b, float c, float d) {
        return scaleAndAdd(a, b, c, d);
    }

    public static float scaledOffset(float a, float b, float c, float d) {
        return scaleAndAdd(a, b, c, d);
    }

    public static float interpolate(float a, float b, float c, float d) {
        return scaleAndAdd(a, b, c, d);
    }

    /** A random float in [-offset, scale - offset), e.g. (2, 1) gives [-1, 1). */
    public static float randomSpread(Random random, float scale, float offset) {
        // Example: a nextFloat of 0.25 with scale 2 and offset 1 gives 0.5 - 1 = -0.5.
        return random.nextFloat() * scale - offset;
    }

    public static float nextScaledFloat(Random random, float scale, float offset) {
        return randomSpread(random, scale, offset);
    }

    public static float nextFloatScaled(Random random, float scale, float offset) {
        return randomSpread(random, scale, offset);
    }
}
