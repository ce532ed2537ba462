/*
 * Scroll effect that sets no view property on any page. Type 0 returns at once; every other type
 * only walks the pages and asks for their scroll progress.
 */
package launcher.note10.launcher.effect;

import android.view.View;

import launcher.note10.launcher.PagedView;

public final class NoneEffect implements IEffect {
    /**
     * Only the value 0 is treated differently: it skips the walk over the pages.
     */
    public final int effectType;

    public NoneEffect(int i) {
        this.effectType = i;
    }

    private final void screenScrolledNone(PagedView pagedView, int scrollX) {
        int count = pagedView.getChildCount();
        for (int i = 0; i < count; i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                pagedView.getScrollProgress(scrollX, i, page);
            }
        }
    }

    @Override // launcher.note10.launcher.effect.IEffect
    public final void screenScrolled(PagedView pagedView, int scrollX) {
        switch (this.effectType) {
            case 0:
                return;
            default:
                screenScrolledNone(pagedView, scrollX);
                return;
        }
    }
}
