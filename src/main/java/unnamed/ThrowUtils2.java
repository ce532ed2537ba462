/*
 * Gathers static helpers that each build an exception, usually from message pieces, and throw it,
 * so a caller needs only one call, plus thin wrappers over platform types. It also serves as a
 * text-field length counter and as an insets listener that pads a view below the system bars.
 */
package unnamed;

import android.os.ProfilingManager;
import android.text.Editable;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.android.material.textfield.TextInputLayout;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;

import java.util.NoSuchElementException;
import java.util.stream.IntStream;

public final class ThrowUtils2 implements TextInputLayout.LengthCounter, androidx.core.view.OnApplyWindowInsetsListener {

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The text comes first and the index is appended: (3, "Bad index ") gives "Bad index 3".
     */
    public static void throwIllegalStateWithIndex(int index, String str) {
        String str2 = new StringBuilder(str).append(index).toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    public static void throwRenderScriptError(Object obj, Object obj2, int i, Object obj3, int i2, Object obj4, int i3, Object obj5) {
        // The parts are joined with no separators after the "RenderScript Toolkit " prefix, so
        // callers supply their own spaces.
        throw new IllegalArgumentException("RenderScript Toolkit " + obj + obj2 + i + obj3 + i2 + obj4 + i3 + obj5);
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The three parts are joined with no separators, and th becomes the cause.
        throw new IllegalStateException(String.valueOf(obj) + obj2 + obj3, th);
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2);
    }

    public static void throwCheckedException(String str) throws CheckedException {
        throw new CheckedException(str);
    }

    /**
     * Pieces are appended in argument order: ("Size ", 4, "x", 3, "!") gives "Size 4x3!".
     */
    public static void throwIllegalArgumentFormatted(String str, int i, Object obj, int i2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i).append(obj).append(i2).append(obj2).toString());
    }

    public static void throwIllegalStateFormatted(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwGdxRuntime(String str, Object obj, Object obj2, Object obj3) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new GdxRuntimeException(str2);
    }

    public static void throwRuntimeWithCause(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Throws a checked Exception carrying the message without this method declaring it, by passing
     * it through rethrow.
     */
    public static void throwUnchecked(String str) {
        try {
            throw new Exception(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwGdxRuntimeWithCause(String str, Throwable cause) {
        throw new GdxRuntimeException(str, cause);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    @Override
    public int countLength(Editable editable) {
        // The text input layout's own count: the length of the text, 0 without one.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = ThirdH5GameInterstitialsActivity.d;
        // Only the top padding changes, set to the system-bar top inset; left, right and bottom
        // keep their values, and the insets are returned unchanged.
        view.setPadding(view.getPaddingLeft(), windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top, view.getPaddingRight(), view.getPaddingBottom());
        int top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        int bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        return windowInsets;
    }

    /**
     * The bitmap config with a 16-bit float per channel.
     */
    public static android.graphics.Bitmap.Config rgbaF16Config() {
        return android.graphics.Bitmap.Config.RGBA_F16;
    }

    public static Class profilingManagerClass() {
        return ProfilingManager.class;
    }

    /**
     * Plain casts; an object of another type throws ClassCastException.
     */
    public static android.content.pm.ShortcutInfo castToShortcutInfo(Object settings) {
        return (android.content.pm.ShortcutInfo) settings;
    }

    public static android.content.pm.ShortcutManager castToShortcutManager(Object settings) {
        return (android.content.pm.ShortcutManager) settings;
    }

    /**
     * Code points, not chars, so a surrogate pair yields one value.
     */
    public static IntStream codePointStream(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
     * thrown as is; the RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /** A state the caller cannot go on from (the decompiled "throw null"). */
    public static void fail() {
        throw new IllegalStateException();
    }
}
