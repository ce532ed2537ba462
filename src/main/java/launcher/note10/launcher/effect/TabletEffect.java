/*
 * Rotates each page about Y by its scroll progress times 12.5 degrees. It also shifts the page
 * horizontally by the offset that EffectManager computes for that rotation and the page's size.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;
import launcher.note10.launcher.Workspace;

public final class TabletEffect implements IEffect {
    @Override // launcher.note10.launcher.effect.IEffect
    public final void screenScrolled(PagedView pagedView, int scrollX) {
        EffectManager effectManager = EffectManager.getInstance();
        boolean isWorkspace = pagedView instanceof Workspace;
        effectManager.getClass();
        int count = pagedView.getChildCount();
        for (int i = 0; i < count; i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                // For example, progress 0.4 gives a rotation of 5 degrees, and progress -1 gives
                // -12.5 degrees.
                float rotation = pagedView.getScrollProgress(scrollX, i, page) * 12.5f;
                // The offset is computed from the same rotation value and the page's current width
                // and height, and is applied before the rotation itself is set.
                page.setTranslationX(EffectManager.getInstance().getOffsetXForRotation(rotation, page.getWidth(), page.getHeight()));
                page.setRotationY(rotation);
            }
        }
    }
}
