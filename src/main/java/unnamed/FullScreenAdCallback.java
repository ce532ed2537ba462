/*
 * Keeps every inherited handler of the ads SDK's full-screen content callback unchanged.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {}
