package unnamed;

/** One row of an options list or sheet: its key, its title and its icon (0 for none). */
public final class OptionsItem {
    public final String key;
    public final CharSequence title;
    public final int iconRes;

    public OptionsItem(String key, CharSequence title, int iconRes) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
    }
}
