package unnamed;

import java.util.Comparator;

/**
 * Kind 8, the app picker's order: ticked apps first, then by the pinyin of the name, case aside;
 * the picker's letter sections follow this order.
 */
public final class AppComparator implements Comparator<AppEntry> {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppEntry a, AppEntry b) {
        if (a.checked != b.checked) {
            return a.checked ? -1 : 1;
        }
        PinyinHelper pinyin = PinyinHelper.getInstance();
        return pinyin.toPinyin(a.label).compareToIgnoreCase(pinyin.toPinyin(b.label));
    }
}
