package unnamed;

import java.util.function.Predicate;

/** Keeps the sections that are available on this device (kind 0). */
public final class VisibilityFilter implements Predicate {
    public final IconCustomizationFragment fragment;
    public final int kind;

    public VisibilityFilter(IconCustomizationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean test(Object section) {
        return ((SectionController) section).isAvailable(fragment.getContext());
    }
}
