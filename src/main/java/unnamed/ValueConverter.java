/*
 * Implements several callback and parser interfaces in one class, and the kind given at
 * construction picks the behaviour inside each switch. Shared instances for kinds 0 to 9 are kept
 * as constants. parse reads colours, numbers, points and scale pairs from a token reader and
 * multiplies them by a scale factor. The static helpers cover a shared cipher-suite registry,
 * removing an HTTP response body, filtering hop-by-hop headers, and mapping java.util.logging
 * levels to the Android priorities used by both log methods.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.logging.Level;

public final class ValueConverter implements ValueFunction, EventLogger, ResultCallback, ErrorListener, CompletionListener, ValueParser, Action, ThrowableConsumer {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    public static final ValueConverter TYPE_ZERO = new ValueConverter(0);
    public static final ValueConverter TYPE_ONE = new ValueConverter(1);
    public static final ValueConverter TYPE_TWO = new ValueConverter(2);
    public static final ValueConverter TYPE_THREE = new ValueConverter(3);
    public static final ValueConverter TYPE_FOUR = new ValueConverter(4);
    public static final ValueConverter TYPE_FIVE = new ValueConverter(5);
    public static final ValueConverter TYPE_SIX = new ValueConverter(6);
    public static final ValueConverter TYPE_SEVEN = new ValueConverter(7);
    public static final ValueConverter TYPE_EIGHT = new ValueConverter(8);
    public static final ValueConverter TYPE_NINE = new ValueConverter(9);

    /**
     * Builds a suite and stores it in the shared registry under name, replacing any earlier entry
     * for that name.
     */
    public static final CipherSuite createEntry(ValueConverter converter, String name) {
        CipherSuite suite = new CipherSuite(name);
        CipherSuite.instances.put(name, suite);
        return suite;
    }

    /**
     * A response that has a body is rebuilt through its builder with the body set to null. Null
     * responses and responses without a body are returned as they are.
     */
    public static final HttpResponse withoutBody(HttpResponse response) {
        if ((response != null ? response.body : null) != null) {
            HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    /**
     * Returns false for the eight hop-by-hop header names listed here, compared ignoring case.
     * Every other name counts as end-to-end.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    @Override
    public void log(Level level, String message) {
        // Messages at Level.OFF are dropped. Every other level prints under the EventBus tag at
        // the priority chosen by toAndroidLogPriority.
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", message);
        }
    }

    private final void ignoreThrowable(Throwable throwable) {
    }

    @Override
    public Object parse(EscapeTable reader, float scale) {
        int kind = this.kind;
        switch (kind) {
            case 1:
                // When peek returns 1, the components are read between beginArray and endArray;
                // otherwise they are read directly from the current position.
                boolean isArray = reader.peek() == 1;
                if (isArray) {
                    reader.beginArray();
                }
                double red = reader.nextDouble();
                double green = reader.nextDouble();
                double blue = reader.nextDouble();
                // Alpha is read only when peek returns 7; otherwise it defaults to 1.0. Because of
                // that default, alpha is scaled to 255 together with components in 0..1.
                double alpha = reader.peek() == 7 ? reader.nextDouble() : 1.0d;
                if (isArray) {
                    reader.endArray();
                }
                // Components given in 0..1 are scaled up to 0..255
                if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
                    red *= 255.0d;
                    green *= 255.0d;
                    blue *= 255.0d;
                    if (alpha <= 1.0d) {
                        alpha *= 255.0d;
                    }
                }
                // The casts truncate. Example: [1, 0.5, 0] with no alpha becomes red 255, green
                // 127 (from 127.5), blue 0, alpha 255.
                return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            case 3:
                // Kind 3 returns the float times scale. Kind 4 rounds that product, so 2.6 with
                // scale 2 gives 5.
                return Float.valueOf(JsonParseUtils.readFloat(reader) * scale);
            case 4:
                return Integer.valueOf(Math.round(JsonParseUtils.readFloat(reader) * scale));
            case 6:
                return JsonParseUtils.readPoint(reader, scale);
            case 7:
                // Kind 7 takes three token shapes. Tokens 1 and 3 go to readPoint. Token 7 reads
                // two bare numbers and skips whatever follows in the current container. Any other
                // token logs a warning and returns null.
                int token = reader.peek();
                if (token == 1) {
                    PointF arrayPoint = JsonParseUtils.readPoint(reader, scale);
                    return arrayPoint;
                } else if (token == 3) {
                    PointF objectPoint = JsonParseUtils.readPoint(reader, scale);
                    return objectPoint;
                } else if (token == 7) {
                    PointF numberPoint = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return numberPoint;
                } else {
                    Errors.warning("Cannot convert json to point. Next token is ".concat(MathUtils.tokenToString(token)));
                    return null;
                }
            default:
                // Every kind not handled above reads two numbers as percentages into a ScaleXY and
                // skips any extra values. Example: [100, 50] with scale 1 gives 1.0 and 0.5.
                boolean isScaleArray = reader.peek() == 1;
                if (isScaleArray) {
                    reader.beginArray();
                }
                float scaleX = (float) reader.nextDouble();
                float scaleY = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                if (isScaleArray) {
                    reader.endArray();
                }
                return new ScaleXY((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
        }
    }

    @Override
    public void log(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            // Prints the message with the throwable's stack trace, taken from
            // Log.getStackTraceString, after it.
            Log.println(toAndroidLogPriority(level), "EventBus", PathUtils.startBuilder(message, "\n").append(Log.getStackTraceString(throwable)).toString());
        }
    }

    /**
     * Synchronized, so the lookup and the insert into the shared registry happen together.
     * name.getClass throws for null. On a miss, a name such as SSL_X is retried as TLS_X (and the
     * reverse), and a new suite is created only if both lookups fail.
     */
    public synchronized CipherSuite lookupCipherSuite(String name) {
        name.getClass();
        LinkedHashMap instances = CipherSuite.instances;
        CipherSuite suite = (CipherSuite) instances.get(name);
        if (suite == null) {
            // Look the suite up under the other protocol prefix
            suite = (CipherSuite) instances.get(StringUtils.startsWith(name, "TLS_", false) ? "SSL_".concat(name.substring(4)) : StringUtils.startsWith(name, "SSL_", false) ? "TLS_".concat(name.substring(4)) : name);
            if (suite == null) {
                suite = new CipherSuite(name);
            }
            // Caching under the requested name lets the next lookup of the same spelling hit
            // directly, without the prefix swap.
            instances.put(name, suite);
        }
        return suite;
    }

    /**
     * Uses java.util.logging level values. Below 500 (FINER, FINEST, ALL) gives 2 (VERBOSE). 500
     * to 799 (FINE, CONFIG) gives 3 (DEBUG). INFO at 800 gives 4. WARNING at 900 gives 5. 1000 and
     * above (SEVERE) gives 6 (ERROR).
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            return intValue < 1000 ? 5 : 6;
        }
    }

    @Override
    public double evaluate(ScoreInput input) {
        // Kind 17 returns a fixed 130, and kind 18 passes chroma through unchanged.
        switch (kind) {
            case 17:
                return 130.0d;
            case 18:
                return input.chroma;
            default:
                // Hue shifted by 50 degrees, wrapped into [0, 360)
                double d = input.hue - 50.0d;
                // Example: hue 20 gives -30; -30 % 360 is -30, plus 360 gives 330. Hue 420 gives
                // 370, which becomes 10.
                return d < 0.0d ? (d % 360.0d) + 360.0d : d >= 360.0d ? d % 360.0d : d;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Kind 21 ignores the error. Every other kind logs it at error level under the
        // IconPackConfig tag, with the throwable attached.
        switch (kind) {
            case 21:
                break;
            default:
                Log.e("IconPackConfig", "migrateOldDataToBean: 迁移失败", error);
        }
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 21:
            default:
        }
    }
}
