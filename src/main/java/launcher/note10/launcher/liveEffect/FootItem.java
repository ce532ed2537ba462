/*
 * Passes its two ints and string unchanged to the LiveEffectItem constructor and adds nothing
 * else.
 */
package launcher.note10.launcher.liveEffect;

public final class FootItem extends LiveEffectItem {
    public FootItem(int i, int i2, String str) {
        super(i, i2, str);
    }
}
