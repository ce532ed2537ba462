package unnamed;

/**
 * Part of the Play Billing stand-in: the client's broadcast manager, holding the context, its two
 * receivers and the listener that purchase updates go to (a BillingManager).
 */
public final class ReceiverHolder {
    public Object context;
    public Object firstReceiver;
    public Object secondReceiver;
    public Object listener;
}
