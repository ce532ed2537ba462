package unnamed;

import java.util.ArrayList;

/** Part of the Play Billing stand-in: the prices of a subscription offer. */
public final class PricingPhases {
    public final ArrayList<PricingPhase> pricingPhaseList = new ArrayList<>();
}
