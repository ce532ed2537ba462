/*
 * Carries a child's cell coordinates and the pixel origin that SimpleCellLayout derives from them;
 * toString prints only the cell pair, for example "(1, 2)".
 */
package launcher.note10.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SimpleCellLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
    public int cellX;
    public int cellY;
    /**
     * Left and top pixel offsets set in onMeasure from the cell, padding and margins, and read
     * later in onLayout.
     */
    int x;
    int y;

    public SimpleCellLayout$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleCellLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public SimpleCellLayout$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(cellX);
        sb.append(", ");
        sb.append(cellY);
        sb.append(")");
        return sb.toString();
    }
}
