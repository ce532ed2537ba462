/*
 * Places up to nine folder preview icons in a three-by-three grid inside a square whose side is
 * availableSpace. init must run first, because it sets the space, icon size and device icon scale
 * that the scale and position methods read. Every item gets the same scale, and each position
 * depends only on the index.
 */
package launcher.note10.launcher.folder;

import android.content.Context;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.slidingmenu.BaseActivity;

public final class SquareFolderIconLayoutRule implements FolderIcon.PreviewLayoutRule {
    final Context mContext;
    private float mIconSize;
    /**
     * Stays 0 until init runs, so any scale or offset computed before then is zero.
     */
    private float mAvailableSpace = 0.0f;
    /**
     * Stays 1 when init finds no launcher for the context.
     */
    private float mBaselineIconScale = 1.0f;

    public SquareFolderIconLayoutRule(Context context) {
        this.mContext = context;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final boolean hasEnterExitIndices() {
        return false;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final int getExitIndex() {
        return 0;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final int getEnterIndex() {
        return 0;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final float getIconSize() {
        return this.mIconSize;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final int maxNumItems() {
        // Matches the 3x3 grid; computePreviewItemDrawingParams centers any index of 9 or more.
        return 9;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final boolean clipToBackground() {
        return false;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final void init(int availableSpace, float intrinsicIconSize, boolean rtl) {
        this.mAvailableSpace = availableSpace;
        this.mIconSize = intrinsicIconSize;
        BaseActivity launcher = Launcher.getLauncher(this.mContext);
        if (launcher != null) {
            this.mBaselineIconScale = launcher.mDeviceProfile.iconSizeScale;
        }
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final float scaleForItem(int index, int numItems) {
        // Ignores index and count: three icons fill 80% of the side, times the device icon scale.
        // For space 100, icon 50 and baseline 1, this gives 80 / 150 ≈ 0.533.
        return ((this.mAvailableSpace * 0.8f) / (this.mIconSize * 3.0f)) * this.mBaselineIconScale;
    }

    @Override // launcher.note10.launcher.folder.FolderIcon.PreviewLayoutRule
    public final PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int numItems, PreviewItemDrawingParams previewItemDrawingParams) {
        float transX;
        float transY;
        float scaleForItem = scaleForItem(index, numItems);
        float availableSpace = this.mAvailableSpace;
        float scaledIconSize = this.mIconSize * scaleForItem;
        float freeSpace = availableSpace - (3.0f * scaledIconSize);
        // With baseline 1, the free space is 20% of the side. A fifth of it goes to the two gaps
        // between cells and the rest to the two outer margins, so space 100 and icon 50 give free
        // 20, step 28.67 and padding 8.
        float cellStep = ((0.2f * freeSpace) / 2.0f) + scaledIconSize;
        float padding = (freeSpace * 0.8f) / 2.0f;
        if (index >= 9) {
            // items beyond the 3x3 grid are centered
            transY = (availableSpace / 2.0f) - (scaledIconSize / 2.0f);
            transX = transY;
        } else {
            // Row-major placement: index 4 is row 1, column 1, so both offsets are 28.67 + 8 =
            // 36.67.
            transY = ((index / 3) * cellStep) + padding;
            transX = ((index % 3) * cellStep) + padding;
        }
        // Reuses the caller's object when one is given; otherwise allocates a new one.
        if (previewItemDrawingParams == null) {
            return new PreviewItemDrawingParams(transX, transY, scaleForItem);
        }
        previewItemDrawingParams.update(transX, transY, scaleForItem);
        return previewItemDrawingParams;
    }
}
