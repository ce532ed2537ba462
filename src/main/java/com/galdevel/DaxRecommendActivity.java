/*
 * Shows a full-screen recommendation for another app, built from a serialized RecommendData passed
 * in the launch intent. onCreate picks a layout by screen aspect ratio and fills in the title,
 * description, icon, rating and call-to-action. It shows media from a local file or requests it
 * through RequestApi, then fires each impression link. Taps on the call-to-action go to
 * RecommendClickListener. resolveUrl follows 302 redirects and location URLs found in page bodies
 * until it reaches a store link, which it saves as fallbackUrl and opens, or it reports failure.
 */
package com.galdevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galdevel.view.MediaView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.EventLogger;
import api.RequestApi;
import launcher.note10.launcher.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DaxRecommendActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onCreate from the intent extra; resolveUrl reads fallbackUrl through the listener's
     * activity.
     */
    DaxWorker.RecommendData recommendItem;
    MediaView mediaView;

    private TextView titleView;
    private TextView ctaView;
    private TextView descView;
    private ImageView iconView;
    private TextView ratingText;
    private ImageView ratingView;

    View container;

    /**
     * Puts data under the key that onCreate reads back. Any exception from startActivity is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public static void launch(Context context, DaxWorker.RecommendData data) {
        Intent detailIntent = new Intent(context, DaxRecommendActivity.class);
        detailIntent.putExtra("extra_data", data);
        try {
            context.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width over height. For example, 1080 by 2400 gives 0.45 and selects activity_recommend,
        // while 1080 by 1920 gives 0.5625 and selects activity_recommend2.
        float ratio = dm.widthPixels * 1.0F / dm.heightPixels;
        if (ratio > 0.5F) {
            setContentView(R.layout.activity_recommend2);
        } else {
            setContentView(R.layout.activity_recommend);
        }

        mediaView = findViewById(R.id.media_view);
        container = findViewById(R.id.bottom);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        ctaView = findViewById(R.id.call_to_action);
        iconView = findViewById(R.id.icon);
        ratingText = findViewById(R.id.rating_text);
        ratingView = findViewById(R.id.rating);
        ImageView closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        DaxWorker.RecommendData data = (DaxWorker.RecommendData) intent.getSerializableExtra("extra_data");
        // A missing extra ends the activity before any view is filled, because every later step
        // dereferences recommendItem.
        if (data == null) {
            finish();
            return;
        }

        this.recommendItem = data;

        titleView.setText(recommendItem.title);
        descView.setText(recommendItem.description);

        // Cached logo: <external cache>/daxmob_cache/<package>/logo.png
        String packageName = recommendItem.packageName;
        File externalCacheDir = getExternalCacheDir();
        File logoFile;
        // getExternalCacheDir returns null when external storage is unavailable; in that case the
        // cached logo is skipped.
        if (externalCacheDir != null) {
            String separator = File.separator;
            logoFile = new File(externalCacheDir + separator + "daxmob_cache" + separator + packageName + separator + "logo.png");
        } else {
            logoFile = null;
        }
        // The cached file is used before iconUrl. If neither exists, the icon view keeps its
        // layout default.
        if (logoFile != null && logoFile.exists() && logoFile.getPath().endsWith(".png")) {
            Glide.with(this).load(logoFile).into(iconView);
        } else if (!TextUtils.isEmpty(recommendItem.iconUrl)) {
            Glide.with(this).load(recommendItem.iconUrl).into(iconView);
        }
        EventLogger.logEvent(this, "ad_ourapp_show_p", recommendItem.packageName);

        // An empty callToAction leaves the button's layout text in place.
        if (!TextUtils.isEmpty(recommendItem.callToAction)) {
            ctaView.setText(recommendItem.callToAction);
        }
        // String concatenation turns the numeric rating into text. A rating above 4, such as 4.5,
        // selects exsupnative_rating_2, while exactly 4 selects exsupnative_rating_1.
        ratingText.setText("" + recommendItem.rating);
        int icon = recommendItem.rating > 4 ? R.drawable.exsupnative_rating_2 : R.drawable.exsupnative_rating_1;
        ratingView.setImageResource(icon);

        ctaView.setOnClickListener(new RecommendClickListener(this));

        // When no local media file is found, RequestApi.load is called with callbacks bound to
        // this activity and the application context. Otherwise the file extension picks the
        // display mode.
        File file = DaxWorker.findBigResource(this, recommendItem.packageName);
        if (file == null || !file.exists()) {
            Context context = getApplicationContext();
            MediaLoadCallback loadCallback = new MediaLoadCallback(this, context);
            MediaFailCallback onFailCb = new MediaFailCallback(this, context);
            RequestApi.load(loadCallback, onFailCb);
        } else {
            String name = file.getName();
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                mediaView.showImage(file);
            } else if (name.endsWith(".gif")) {
                mediaView.showGif(file);
            } else {
                mediaView.showVideo(file);
            }
        }

        // Each impression link gets a GET with no callback. This runs on every onCreate, so a
        // recreated activity sends the links again.
        for (String link : recommendItem.impCallbacks) {
            RequestApi.get(link, null);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    public static void resolveUrl(final DaxWorker.RecommendData data, final String url, final ResolveCallback callback) {
        boolean marketUrl = false;
        if (url.startsWith("market://")) {
            marketUrl = true;
        } else {
            try {
                URL tmpUrl = new URL(url);
                if (tmpUrl.getHost().contains("play.google.com")) {
                    marketUrl = true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        if (marketUrl) {
            data.fallbackUrl = url;
            if (callback != null) {
                RecommendClickListener.ClickCallback clickCallback = (RecommendClickListener.ClickCallback) callback;
                RecommendClickListener listener = clickCallback.getListener();
                listener.activity.runOnUiThread(new ResolvedUrlRunnable(clickCallback));
                DaxRecommendActivity activity = listener.activity;
                DaxWorker.openStoreLink(activity, activity.recommendItem.fallbackUrl);
            }
        } else if (url.startsWith("http")) {
            try {
                Request.Builder builder = new  Request.Builder();
                builder.addHeader("accept", "*/*");
                builder.addHeader("connection", "Keep-Alive");
                builder.url(url);
                builder.method("GET", null);
                Request tmpRequest = builder.build();

                 OkHttpClient okHttpClient = new  OkHttpClient();
                 OkHttpClient.Builder okBuilder = okHttpClient.newBuilder();
                // Redirects are turned off so that a 302 reaches onResponse and each hop's
                // Location can be checked for a store host. Each timeout is 10 seconds.
                okBuilder.followRedirects(false);
                okBuilder.connectTimeout(10, TimeUnit.SECONDS);
                okBuilder.readTimeout(10, TimeUnit.SECONDS);
                okBuilder.writeTimeout(10, TimeUnit.SECONDS);
                okHttpClient = okBuilder.build();
                Call call = okHttpClient.newCall(tmpRequest);
                // OkHttp runs these callbacks on its own thread, so the recursive resolveUrl calls
                // and onFailed run off the UI thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) {
                            ((RecommendClickListener.ClickCallback) callback).onFailed();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        int code = response.code();
                        // Only 302 is followed here; 301, 303 and 307 fall to the failure branch
                        // below.
                        if (code == 302) {
                            String tmpUrl = response.headers().get("Location");
                            // The response is closed before recursing, which releases the
                            // connection while the next hop runs.
                            response.close();
                            resolveUrl(data, tmpUrl, callback);
                        } else if (code == 200 && response.body() != null) {
                            InputStream inputStream = response.body().byteStream();
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            try {
                                DaxWorker.copyStream(inputStream, bos);
                            } finally {
                                response.close();
                            }

                            byte[] responseBytes = bos.toByteArray();
                            // The body is decoded with the platform default charset and scanned
                            // for the first case-insensitive "location" followed later by text
                            // starting with http. The captured URL runs until a quote or
                            // whitespace, so a script that assigns a quoted http URL to location
                            // yields that URL without the quotes.
                            String tmpS = new String(responseBytes);
                            String regex = "location.+[^'\"]?(http[^'\"\\s]+)";
                            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = pattern.matcher(tmpS);
                            // With no match, or with a status other than 200 or 302, onFailed
                            // is invoked.
                            if (matcher.find()) {
                                String tmpUrl = matcher.group(1);
                                resolveUrl(data, tmpUrl, callback);
                            } else if (callback != null) {
                                ((RecommendClickListener.ClickCallback) callback).onFailed();
                            }
                        } else {
                            response.close();
                            if (callback != null) {
                                ((RecommendClickListener.ClickCallback) callback).onFailed();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions raised while building the request, such as an unparseable URL
                // rejected by the builder, are reported through onFailed.
                e.printStackTrace();
                if (callback != null) {
                    ((RecommendClickListener.ClickCallback) callback).onFailed();
                }
            }
        } else {
            // The URL is neither a store link nor an http link, so there is nothing to fetch.
            if (callback != null) {
                ((RecommendClickListener.ClickCallback) callback).onFailed();
            }
        }
    }

    /**
     * Marker type with no methods; wherever resolveUrl calls back, it casts the callback to
     * RecommendClickListener.ClickCallback.
     */
    interface ResolveCallback {
    }
}
