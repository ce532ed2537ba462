/*
 * One selectable function: the key sent in broadcasts, its display title and its icon resource.
 */
package launcher.note10.launcher;

final class FunctionBean {
    final int drawable;
    final String key;
    final String title;

    public FunctionBean(String key, String title, int drawable) {
        this.key = key;
        this.title = title;
        this.drawable = drawable;
    }
}
