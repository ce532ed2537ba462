package unnamed;

import java.util.List;

public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /** Shows value followed by suffix, e.g. 42 and "%" as "42%". */
    public static void setTextWithSuffix(int value, String suffix, android.widget.TextView view) {
        view.setText(value + suffix);
    }

    /** (end - start) * fraction + start, written with the start given twice as its callers do. */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /** A random value in [min, min + range). */
    public static float randomFloat(java.util.Random random, float range, float min) {
        return random.nextFloat() * range + min;
    }

    public static float nextScaledFloat(java.util.Random random, float range, float min) {
        return randomFloat(random, range, min);
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendToString(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Shows the value with its suffix: setNumberText(42, "%", view) shows "42%". */
    public static void setNumberText(int value, String suffix, android.widget.TextView view) {
        view.setText(value + suffix);
    }

    /** The value between a prefix and a suffix: newBuilder(2, "", " ") holds "2 ". */
    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The name of a JSON reader token (EscapeTable.peek). */
    public static String tokenToString(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /** The three parts appended to builder, as text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Shows the value followed by the suffix, such as "80 %". */
    public static void setValueText(int value, String suffix, android.widget.TextView textView) {
        textView.setText(value + suffix);
    }

    /** Whether a feature asks a user who has not bought prime to do so first. */
    public static boolean isPrimeRequired(android.content.Context context) {
        return !launcher.note10.launcher.util.OsUtil.isPrimeUser(context);
    }

    /** a weighted by t plus b weighted by 1 - t2: blend(1, t, start, t) goes from start to 1. */
    public static float blend(float a, float t, float b, float t2) {
        return a * t + b * (1 - t2);
    }

    /**
     * The value at x of the curve through the keyframes (sorted by x), straight between them and
     * flat beyond the first and the last.
     */
    public static double interpolate(double x, List keyframes) {
        Keyframe first = (Keyframe) keyframes.get(0);
        if (x <= first.x) {
            return first.y;
        }
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe a = (Keyframe) keyframes.get(i - 1);
            Keyframe b = (Keyframe) keyframes.get(i);
            if (x <= b.x) {
                return b.x == a.x ? b.y : a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            }
        }
        return ((Keyframe) keyframes.get(keyframes.size() - 1)).y;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
