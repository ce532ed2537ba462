/*
 * Runnable that wraps source's icon bitmap in a drawable and places it on the activity's label at
 * index. holder.target must be an IconShapeSettingActivity, or the cast fails.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import launcher.note10.launcher.iconshape.IconShapeSettingActivity;

// Sets the icon bitmap as the top drawable of the label at the given index
public final class ShapeDrawableTask implements Runnable {
    public final TaskRunnable4 holder;
    public final AppEntry source;
    public final int index;

    public ShapeDrawableTask(TaskRunnable4 holder, AppEntry source, int index) {
        this.holder = holder;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void run() {
        Drawable drawable = new BitmapDrawable(source.icon);
        IconShapeSettingActivity activity = (IconShapeSettingActivity) holder.target;
        int size = activity.iconSize;
        // setCompoundDrawables uses the drawable's own bounds, so without this square iconSize box
        // the icon would not be sized.
        drawable.setBounds(0, 0, size, size);
        activity.labelViews.get(index).setCompoundDrawables(null, drawable, null, null);
    }
}
