/*
 * Carries a billing response code with its debug message; toString renders the code through
 * zzb.zzh, followed by the message.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {

    public String debugMessage;

    public int responseCode;

    public static ItemCursor newBuilder() {
        ItemCursor itemCursor = new ItemCursor();
        itemCursor.list = "";
        return itemCursor;
    }

    @Override
    public final String toString() {
        return "Response Code: " + zzb.zzh(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }
}
