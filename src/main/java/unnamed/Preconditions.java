/*
 * Static helpers that build an exception message and throw. Every method except charStream always
 * throws. Arguments are appended in parameter order with no separators, so callers must put spaces
 * and punctuation into the pieces they pass. For example, throwIndexOutOfBounds("Index: ", 5, ",
 * Size: ", 3, "") gives "Index: 5, Size: 3".
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public final class Preconditions {

    public static void throwFalseCondition() {
        throw new IllegalArgumentException();
    }

    public static IntStream charStream(final CharSequence charSequence) {
        // Wraps the platform chars() stream in the desugared IntStream type.
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    public static void throwIllegalArgumentDetail(final int n, final int i, final Object o) {
        // Here n only sets the builder's initial capacity and is not part of the message. The
        // message is o followed by i.
        final StringBuilder sb = new StringBuilder(n);
        sb.append(o);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateMessage(final Object o, final String str) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeError(final String str, final int i, final Object o, final int j) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(o);
        sb.append(j);
        // This helper throws the game library's runtime exception rather than a standard JDK
        // exception.
        throw new GdxRuntimeException(sb.toString());
    }

    public static void throwIndexOutOfBounds(final String str, final int i, final Object o, final int j, final Object o2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(o);
        sb.append(j);
        sb.append(o2);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalStateWith2(final String str, final Object o, final Object o2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        sb.append(o2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateDetails(final String str, final Object o, final Object o2, final Object o3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentWith4(final String str, final Object o, final Object o2, final Object o3, final Object o4) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        sb.append(o4);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwWrapped(final String str, final Object o, final Throwable cause) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        // The cause is kept, so the original stack trace stays reachable from the thrown
        // exception.
        throw new RuntimeException(sb.toString(), cause);
    }

    public static void throwIllegalArgumentFromBuilder(final StringBuilder sb, final int n, final Object o, final int n2, final Object o2) {
        // Appends to the caller's builder, so that builder is modified before the throw.
        sb.append(n);
        sb.append(o);
        sb.append(n2);
        sb.append(o2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentWith3(final String str, final Object o, final Object o2, final Object o3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        throw new IllegalArgumentException(sb.toString());
    }
}
