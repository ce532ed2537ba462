/*
 * Turns the reader's current value into floats and PointFs. readFloat takes a bare number, or the
 * first element of an array with the rest skipped. readPoint picks its branch from the peeked
 * token and reads an object's x and y through readFloat. Both methods throw
 * IllegalArgumentException for any token they do not handle.
 */
package unnamed;

import android.graphics.PointF;

/** Reads numbers and points of an animation file from an EscapeTable reader. */
public final class JsonParseUtils {
    private JsonParseUtils() {
    }

    /** A number, or the first number of an array. */
    public static float readFloat(EscapeTable reader) {
        int token = reader.peek();
        // Token 7 is read directly as a double. Token 1 is the only other token accepted, and it
        // is opened with beginArray.
        if (token == 7) {
            return (float) reader.nextDouble();
        }
        if (token != 1) {
            throw new IllegalArgumentException("Unknown value for token of type " + MathUtils.tokenToString(token));
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        // Elements after the first are skipped so that endArray meets the array's end; [3, 9]
        // yields 3.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }

    /** A point given as [x, y], {"x": .., "y": ..} or two bare numbers, times scale. */
    public static PointF readPoint(EscapeTable reader, float scale) {
        int token = reader.peek();
        if (token == 7) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        }
        if (token == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // Skips values until peek gives 2, the token that endArray then consumes, so [1, 2,
            // 0.5] with scale 1 still yields (1, 2).
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        if (token == 3) {
            // A key that is missing leaves its coordinate at 0, so {"x": 4} with scale 2 gives (8,
            // 0).
            float x = 0f;
            float y = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("x".equals(name)) {
                    x = readFloat(reader);
                } else if ("y".equals(name)) {
                    y = readFloat(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        throw new IllegalArgumentException("Unknown point starts with " + MathUtils.tokenToString(token));
    }
}
