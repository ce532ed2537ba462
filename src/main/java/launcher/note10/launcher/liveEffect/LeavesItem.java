/*
 * A live effect item with no behaviour beyond its superclass.
 */
package launcher.note10.launcher.liveEffect;

public final class LeavesItem extends LiveEffectItem {
    public LeavesItem(int id, int icon, String name) {
        super(id, icon, name);
    }
}
