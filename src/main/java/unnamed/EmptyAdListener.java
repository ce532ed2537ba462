/*
 * Ad listener with no overrides, so every ad event keeps AdListener's default handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
}
