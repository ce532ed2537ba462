package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

import kotlin.Result;

import launcher.note10.launcher.R;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    /** The screen's size in pixels, once initFrom has read it. */
    public static int width;
    public static int height;

    public static void initFrom(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** Opens the user's mail app with a feedback message about this app. */
    public static void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Guards cachedData, the text of the ad mix cache file read at start (empty when none). */
    public static final Object LOCK = new Object();
    public static String cachedData;

    /** Closes a stream, if any, ignoring a failure to close. */
    public static void closeInput(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeOutput(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** A value that holds a result: not null and not a failed kotlin Result. */
    public static boolean isValid(Object value) {
        return value != null && !(value instanceof Result.Failure);
    }
    /**
     * The feedback history as the feedback screen keeps it: a JSON array of items with "time",
     * "content", "type" and "fromUser"; text that is no such array gives no items.
     */
    public static java.util.ArrayList<SelectableItem> parseFeedbackList(String json) {
        java.util.ArrayList<SelectableItem> items = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                SelectableItem item = new SelectableItem();
                item.time = o.optString("time");
                item.content = o.optString("content");
                item.type = o.optInt("type");
                item.fromUser = o.optBoolean("fromUser");
                items.add(item);
            }
        } catch (org.json.JSONException e) {
            items.clear();
        }
        return items;
    }
}
