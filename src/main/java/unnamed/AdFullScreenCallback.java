/*
 * Empty subclass of the ads full-screen content callback that overrides none of its methods.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {}
