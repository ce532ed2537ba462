package unnamed;

import android.os.Bundle;

/** Scrolls the sections back to where they were (SCROLL_POSITION_Y of the saved state). */
public final class ScrollRestorer implements Runnable {
    public final IconCustomizationFragment fragment;
    public final Bundle state;
    public final int kind;

    public ScrollRestorer(IconCustomizationFragment fragment, Bundle state, int kind) {
        this.fragment = fragment;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (state != null && fragment.scrollContainer != null) {
            fragment.scrollContainer.scrollTo(0, state.getInt("SCROLL_POSITION_Y", 0));
        }
    }
}
