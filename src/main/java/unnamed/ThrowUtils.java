/*
 * Static helpers of two kinds. Setters write one platform field or make one call on a
 * configuration, bitmap options or an accessibility node. Throwers build a message by string
 * concatenation and always throw, never returning normally.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.time.Duration;

public final class ThrowUtils {
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * The message is the prefix, then the fragment's toString, then a fixed suffix.
     */
    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(str + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static void throwIllegalArgument(Object obj) {
        // The object's toString is the message, so a null argument raises a NullPointerException
        // instead.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIoException(Object obj, String str) throws IOException {
        // The prefix comes first and then the object; a null object is written as null.
        String str2 = str + obj;
        throw new IOException(str2);
    }

    public static void throwIllegalFloatArgument(String str, float f, Object obj) {
        throw new IllegalArgumentException(str + f + obj);
    }

    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }

    /**
     * The index is appended to the caller's builder, which changes that builder, and its full text
     * becomes the message.
     */
    public static void throwIndexOutOfBounds(StringBuilder sb, int i) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwPrefixedIoException(Object obj, String str) throws IOException {
        throw new IOException(str + obj);
    }
}
