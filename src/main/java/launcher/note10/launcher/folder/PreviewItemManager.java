package launcher.note10.launcher.folder;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.ShortcutInfo;

/** Draws the first apps of a folder, in rank order, into its icon as the layout rule places them. */
public class PreviewItemManager {
    private static final int ADD_ITEM_DURATION = 300;

    private final FolderIcon mIcon;
    private final ArrayList<PreviewItemDrawingParams> mDrawingParams = new ArrayList<>();
    /** How far an item that was just added has grown into its place, from 0 to 1. */
    private float mAnimationProgress = 1f;

    PreviewItemManager(FolderIcon icon) {
        mIcon = icon;
    }

    static void setAnimationProgress(PreviewItemManager manager, Float progress) {
        manager.mAnimationProgress = progress;
    }

    /** Places the preview items again, after the folder's apps or the icon's size changed. */
    public void onParamsChanged() {
        List<ShortcutInfo> items = mIcon.getPreviewItems();
        FolderIcon.PreviewLayoutRule rule = mIcon.mPreviewLayoutRule;
        while (mDrawingParams.size() > items.size()) {
            mDrawingParams.remove(mDrawingParams.size() - 1);
        }
        for (int i = 0; i < items.size(); i++) {
            PreviewItemDrawingParams old = i < mDrawingParams.size() ? mDrawingParams.get(i) : null;
            PreviewItemDrawingParams params = rule.computePreviewItemDrawingParams(i, items.size(), old);
            ShortcutInfo item = items.get(i);
            params.drawable = item.iconBitmap == null ? null : new FastBitmapDrawable(item.iconBitmap);
            if (old == null) {
                mDrawingParams.add(params);
            }
        }
        mIcon.invalidate();
    }

    /** The preview item at this place grows in from nothing. */
    void animateItemAt(int index) {
        if (index < 0 || index >= mDrawingParams.size()) {
            return;
        }
        PreviewItemDrawingParams params = mDrawingParams.get(index);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(ADD_ITEM_DURATION);
        anim.addUpdateListener(new Folder$10(this, 2));
        anim.addListener(new Folder$5(null, params));
        params.anim = anim;
        anim.start();
    }

    void draw(Canvas canvas, float left, float top) {
        float iconSize = mIcon.mPreviewLayoutRule.getIconSize();
        for (PreviewItemDrawingParams params : mDrawingParams) {
            if (params.drawable == null) {
                continue;
            }
            float scale = params.scale * (params.anim != null ? mAnimationProgress : 1f);
            canvas.save();
            canvas.translate(left + params.transX, top + params.transY);
            canvas.scale(scale, scale);
            params.drawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
            params.drawable.draw(canvas);
            canvas.restore();
        }
    }
}
