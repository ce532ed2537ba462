package api;

import android.content.Context;

/** Stand-in for the ad exchange SDK's event log (an analytics service): nothing is sent. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String event, String value) {
    }
}
