/*
 * Spec that carries a single integer size.
 */
package unnamed;

public final class SizeSpec extends SpecBase {

    public final int size;

    public SizeSpec(final int size) {
        this.size = size;
    }
}
