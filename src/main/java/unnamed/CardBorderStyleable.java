package unnamed;

import launcher.note10.launcher.R;

/** The attributes of CardBorderPreference: bottomShadow (0) and topShadow (1). */
public final class CardBorderStyleable {
    public static final int[] ATTRS = R.styleable.CardBorderPreference;

    private CardBorderStyleable() {
    }
}
