package unnamed;

/**
 * Part of the Play Billing stand-in (the library is not built into this app): an event of the
 * client's own log (a reason code, the call type, its result), which the client writes to logcat.
 */
public final class BillingEvents {
    public final int reason;
    public final int type;
    public final BillingResult result;

    private BillingEvents(int reason, int type, BillingResult result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }

    public static BillingEvents ofCode(int reason) {
        return new BillingEvents(reason, 0, BillingResults.OK);
    }

    public static BillingEvents of(int reason, int type, BillingResult result) {
        return new BillingEvents(reason, type, result);
    }

    @Override
    public String toString() {
        return "reason " + reason + ", call " + type + ", " + result;
    }
}
