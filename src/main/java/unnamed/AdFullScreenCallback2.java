/*
 * Full-screen ad content callback that keeps every inherited default behaviour unchanged.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback2 extends FullScreenContentCallback {
}
