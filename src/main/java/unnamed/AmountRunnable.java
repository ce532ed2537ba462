/*
 * Holds an owner and a float amount, and when run passes that amount to the owner's applyAmount.
 */
package unnamed;

public final class AmountRunnable implements Task {
    public final AmountOwner owner;
    public final float amount;

    public AmountRunnable(final AmountOwner owner, final float amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void run() {
        owner.applyAmount(amount);
    }
}
