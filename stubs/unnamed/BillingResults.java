/*
 * These results are fixed values built in code, and nameOf gives RESPONSE_CODE_UNSPECIFIED for any
 * code outside -3 to 8.
 */
package unnamed;

/**
 * Part of the Play Billing stand-in (the library is not built into this app): the results that
 * the billing client answers with, by the library's response codes.
 */
public final class BillingResults {
    public static final BillingResult OK = of(0, "");
    public static final BillingResult USER_CANCELED = of(1, "User canceled.");
    public static final BillingResult SERVICE_UNAVAILABLE = of(2, "Billing service unavailable on device.");
    public static final BillingResult ITEM_ALREADY_OWNED = of(7, "Item already owned.");
    public static final BillingResult CONNECTING = of(5, "Client is already in the process of connecting to the billing service.");
    public static final BillingResult EMPTY_TOKEN = of(5, "Invalid purchase token.");
    public static final BillingResult DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingResult TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = of(-2, "Client does not support the feature.");
    public static final BillingResult ITEM_UNAVAILABLE = of(4, "Item is not available for purchase.");

    public static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    public static String nameOf(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }
}
