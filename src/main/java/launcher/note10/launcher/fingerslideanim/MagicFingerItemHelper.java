/*
 * Static holder of the item list shared by every MagicFingerAdapter, with a bundled fallback
 * effect.
 */
package launcher.note10.launcher.fingerslideanim;

import android.text.TextUtils;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public abstract class MagicFingerItemHelper {
    /**
     * getItems hands out this list itself, so adapters that hold it see every setItems change.
     */
    private static final ArrayList<MagicFingerItem> sItems = new ArrayList();

    public static ArrayList<MagicFingerItem> getItems() {
        return sItems;
    }

    public static MagicFingerItem getLoveAnimResource() {
        return new MagicFingerItem(R.drawable.mf7_0, new int[]{
                R.drawable.mf7_0, R.drawable.mf7_2, R.drawable.mf7_3, R.drawable.mf7_4});
    }

    /**
     * Returns the entry whose name matches. Failing that it returns the first entry, which is the
     * none entry once setItems has run, or a fresh love animation when the list is empty.
     */
    public static MagicFingerItem getMagicFingerItemByName(String str) {
        ArrayList<MagicFingerItem> items = sItems;
        for (MagicFingerItem magicFingerItem : items) {
            if (TextUtils.equals(magicFingerItem.getName(), str)) {
                return magicFingerItem;
            }
        }
        if (items.size() > 0) {
            return items.get(0);
        }
        return getLoveAnimResource();
    }

    /**
     * Clears the list and puts a none entry at index 0, ahead of the given items.
     * MagicFingerAdapter treats position 0 as that entry.
     */
    public static void setItems(ArrayList<MagicFingerItem> list) {
        ArrayList<MagicFingerItem> items = sItems;
        items.clear();
        MagicFingerItem magicFingerItem = new MagicFingerItem(R.drawable.ic_none, null);
        magicFingerItem.setName("none");
        items.add(magicFingerItem);
        items.addAll(list);
    }
}
