/*
 * Rewarded-ad load callback with no overrides, so every load result gets the base class behaviour.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdCallback extends RewardedAdLoadCallback {
}
