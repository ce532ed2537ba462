package unnamed;

import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * Part of the Play Billing stand-in: hands the library's log entries to its data transport (a
 * stand-in too, which uploads nothing); a writer whose transport could not be set up drops them.
 */
public final class BillingLogWriter {
    public Transport transport;
    public boolean disabled;

    public void write(zzhe entry) {
        if (!disabled && transport != null) {
            transport.send(entry);
        }
    }
}
