/*
 * Resizes a preview card from a float animator: each update turns the animated value into the
 * container width through HashUtils.multiplyAdd, with minWidth set to 0.8 of the parent's measured
 * width. It then scales the preview by width over minWidth, offsets it and requests a layout. Mode
 * 0 and all other modes differ only in the horizontal offset factor, 0.505 against 0.5, and in the
 * vertical offset, which mode 0 takes from HashUtils.scaledDifference.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.android.wallpaper.picker.WallpaperSectionView;

public final class WallpaperScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ImageCardViewHolder holder;


    public WallpaperScaleListener(ImageCardViewHolder imageCardViewHolder, int mode) {
		this.mode = mode;
        holder = imageCardViewHolder;
	}

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		switch (mode) {
			case 0 -> {
                // The animator must supply Float values for this cast; an unmeasured parent gives
                // a width of 0, so minWidth is 0 and the scale division yields infinity or NaN.
                float fraction = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams lp = this.holder.container.getLayoutParams();
                int parentWidth = ((ViewGroup) this.holder.container.getParent()).getMeasuredWidth();
                float ratio = WallpaperSectionView.getPreviewAspectRatio(this.holder.container.getContext());
                float fullWidth = (float) parentWidth;
                float minWidth = 0.8f * fullWidth;
                lp.width = (int) HashUtils.multiplyAdd(fullWidth, 0.19999999f, fraction, minWidth);
                float scale = ((float) lp.width) / minWidth;
                this.holder.preview.setScaleX(scale);
                this.holder.preview.setScaleY(scale);
                this.holder.preview.setTranslationX(((float) ((ViewGroup) this.holder.container.getParent()).getMeasuredWidth()) * (scale - 1.0f) * 0.505f);
                this.holder.preview.setTranslationY(HashUtils.scaledDifference((float) lp.width, ratio, minWidth * ratio, 2.0f));
                this.holder.container.requestLayout();
            }
			default -> {
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = this.holder.container.getLayoutParams();
                int measuredWidth = ((ViewGroup) this.holder.container.getParent()).getMeasuredWidth();
                float ratio = WallpaperSectionView.getPreviewAspectRatio(this.holder.container.getContext());
                float fullWidth = (float) measuredWidth;
                float minWidth = 0.8f * fullWidth;
                layoutParams.width = (int) HashUtils.multiplyAdd(fullWidth, 0.19999999f, animatedValue, minWidth);
                // With a parent 1000 wide, minWidth is 800; a width of 900 gives scale 1.125 and
                // shift X 1000 × 0.125 × 0.5 = 62.5, and with ratio 2 it gives shift Y (1600 −
                // 1800) / 2 = −100.
                float scale = ((float) layoutParams.width) / minWidth;
                this.holder.preview.setScaleX(scale);
                this.holder.preview.setScaleY(scale);
                this.holder.preview.setTranslationX(((float) ((ViewGroup) this.holder.container.getParent()).getMeasuredWidth()) * (scale - 1.0f) * 0.5f);
                this.holder.preview.setTranslationY((minWidth * ratio - ((float) layoutParams.width) * ratio) / 2.0f);
                this.holder.container.requestLayout();
            }
		}
    }
}
