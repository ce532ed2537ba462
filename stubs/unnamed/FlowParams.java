package unnamed;

import java.util.ArrayList;

/** Part of the Play Billing stand-in: what a purchase flow buys. */
public final class FlowParams {
    public ArrayList productDetailsParams;
    public ArrayList skuDetails;
}
