/*
 * Runs one deferred action chosen by kind, passing it the int value. Kind 0 reports a font
 * retrieval failure with the value as the reason, kind 1 sets a side sheet's state, and any other
 * kind updates a wallpaper-setting progress bar. The target must match the kind, because run casts
 * it without checking.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The value comes first in the parameters and the kind second, unlike the field order.
     */
    public CallbackDispatcher(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i2);
                return;
            case 1:
                ((SideSheetBehavior) obj).setState(i2);
                return;
            default:
                // For any other kind, the target must be a WallpaperSetListener whose activity is
                // a WallpaperSetActivity.
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) ((WallpaperSetListener) obj).activity;
                wallpaperSetActivity.progressBar.setProgress(i2);
                // The bar hides only at exactly 100. A lower value just updates
                // progress.
                if (i2 == 100) {
                    wallpaperSetActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
