/*
 * Holds a list of rectangles handed out by newItem(), which callers fill in and move themselves.
 * It tests a rectangle against every registered body as if each were a circle, and tests it
 * against a bounding range set with setRange().
 */
package launcher.note10.launcher.liveEffect.particle;

import android.graphics.RectF;

import java.util.ArrayList;

public final class CollisionHelper {

    private final ArrayList<RectF> mBodies = new ArrayList<>();
    private final RectF mRange = new RectF();


    public final boolean isCollisionCircle(RectF outer) {
        RectF collision;
        float lr;
        for (int i = 0; i < mBodies.size(); i++) {
            collision = mBodies.get(i);
            // RectF.equals compares coordinates, so a body with the same bounds as outer is
            // skipped as well as outer itself.
            if (!outer.equals(collision)) {
                lr = (collision.width() + outer.width()) / 2f;

                // Each rectangle counts as a circle whose diameter is its width: two 100-wide
                // bodies with centres 80 apart give lr = 100 and collide, since 80 < 100.
                if (Math.hypot(outer.centerX() - collision.centerX(), outer.centerY() - collision.centerY()) < lr) {
                    return true;
                }
            }
        }
        return false;
    }


    public final boolean isOutSide(RectF outer) {
        // Top and bottom are tested the other way round from left and right: outer is outside when
        // its top exceeds mRange.top or its bottom falls below mRange.bottom.
        return outer.left < mRange.left || outer.right > mRange.right
                || outer.top > mRange.top || outer.bottom < mRange.bottom;
    }


    public final RectF newItem() {
        RectF item = new RectF();
        mBodies.add(item);
        return item;
    }

    public final void setRange(RectF rect) {
        mRange.set(rect);
    }
}
