package utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad exchange SDK's request to its bid server, an ad service that this app does
 * not reach: every bid comes back with no offer.
 */
public final class HttpClient {
    private HttpClient() {
    }

    public static String postJson(String url, String userAgent, JSONObject body) throws JSONException {
        return new JSONObject().put("status", 0).put("msg", "no offer").put("offers", new JSONArray()).toString();
    }
}
