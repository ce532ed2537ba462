/*
 * Calls the request library's two entry points, `requestNodes` and `fetch`, and waits on a
 * `CountDownLatch` for each callback. `ContentRouting.install()` runs first, before any request is
 * made.
 */
package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import launcher.note10.launcher.ContentRouting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /** A content list comes from the content server stand-in through the code's https URL. */
    @Test
    public void requestNodesReadsTheListThroughTheRouting() throws Exception {
        ContentRouting.install();
        Context context = RuntimeEnvironment.getApplication();
        // The result list and latches are final so the anonymous callbacks can fill them.
        final ArrayList<NodeBean<Map<String, Object>>> result = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        Request.Companion.requestNodes(context, "https://foundation.example/", "nodes", "list",
                new Request.Callback<Map<String, Object>>() {
                    @Override
                    public void onResult(ArrayList<NodeBean<Map<String, Object>>> list) {
                        result.addAll(list);
                        done.countDown();
                    }

                    @Override
                    public void onUpgrade(ArrayList<NodeBean<Map<String, Object>>> list) {
                    }
                }, Map.class);
        // `await` returns false after 10 seconds without a callback, which fails the test rather
        // than hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, result.size());
        assertEquals("first", result.get(0).getName());
        // The preview is the base URL followed by "first.png".
        assertEquals("https://foundation.example/first.png", result.get(0).getPreview());
        // The id is compared as the Double 7.0, so the resources map holds this number as a
        // floating-point value.
        assertEquals(7.0, result.get(0).getResources().get("id"));

        // A one-element array lets the callback record which path ran. The value "failed" can only
        // come from `onFail`, unless the body text were itself "failed".
        final String[] missing = {null};
        final CountDownLatch failed = new CountDownLatch(1);
        Request.Companion.fetch(context, "https://foundation.example/none.json", new Request.Companion.NewCallback() {
            @Override
            public void onFail() {
                missing[0] = "failed";
                failed.countDown();
            }

            @Override
            public void onText(String text) {
                missing[0] = text;
                failed.countDown();
            }
        });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals("failed", missing[0]);
    }
}
