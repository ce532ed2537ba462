/*
 * Defines a page effect that transforms a pager's pages for a scroll value.
 */
package launcher.note10.launcher.effect;

import launcher.note10.launcher.PagedView;

/**
 * Page effect interface.
 *
 */
public interface IEffect {
    void screenScrolled(PagedView pagedView, int i);
}
