/*
 * Mutable float box whose value starts at 1.0.
 */
package unnamed;

public final class FloatHolder {
    public float value = 1.0f;

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float f) {
        this.value = f;
    }
}
