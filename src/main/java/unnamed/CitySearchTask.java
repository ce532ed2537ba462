/*
 * Fetches one URL on AsyncTask's worker thread and reads the whole body as UTF-8 text. On the main
 * thread it reports either that text or the caught failure to an AsyncRequestCallback that is held
 * weakly. The two phases share only mError, which decides the branch taken in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the weather server for the places that match a search (the URL holds the query) and
 * hands its answer, with requestCode, to the callback, if that is still there.
 */
public final class CitySearchTask extends AsyncTask<String, Void, String> {
    /**
     * Weak, so a pending search does not keep a closed screen's callback alive; a null or cleared
     * reference drops the result.
     */
    public WeakReference callbackRef;
    public int requestCode;
    private Exception mError;

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only urls[0] is fetched.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try {
                // Any status other than 200 becomes an IOException, so a failed request reaches
                // the error branch instead of an empty answer.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            } finally {
                // Runs on success and on failure alike, after try-with-resources has already
                // closed the stream.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every exception ends here, including a malformed URL. Returning null leaves mError
            // to pick asyncRequestError later.
            mError = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        AsyncRequestCallback callback = callbackRef == null ? null : (AsyncRequestCallback) callbackRef.get();
        if (callback == null) {
            return;
        }
        if (mError != null) {
            callback.asyncRequestError(mError);
        } else {
            callback.asyncRequestSuccess(response, requestCode);
        }
    }
}
