/*
 * List of entries with a type code set by its constructor: 1 wraps a given list, 3 builds
 * JsonEntry items from a JSON array, and the int constructor starts empty for ItemInfo items kept
 * sorted by entry order. As a page source it builds a grid page when the first entry is a grid and
 * a list page otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemList implements PageSource {
    public static ItemList sInstance = null;
    public static final Object sLock = new Object();
    public final int type;
    public ArrayList items;

    public ItemList(ArrayList itemList) {
        this.type = 1;
        this.items = itemList;
    }

    public ItemList(int i) {
        this.type = i;
        // Whatever the int type, items stays null until addSorted or mergeFrom creates the list.
        if (i == 2) {
            this.items = null;
        }
    }

    public ItemList(JSONArray array) {
        this.type = 3;
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                // Array slots that are not JSON objects are skipped, and a null array gives an
                // empty list.
                if (json != null) {
                    list.add(new JsonEntry(json));
                }
            }
        }
        this.items = list;
    }

    @Override
    public final Page createPage() {
        ArrayList arrayList = this.items;
        // The list must not be empty, because its first entry decides the page kind.
        if (((PageEntry) arrayList.get(0)).isGrid()) {
            return new GridPageItem(arrayList, 0);
        }
        return new ListPage(arrayList);
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean isSingleGrid() {
        // True only for a list of exactly one entry that is a grid.
        return this.items.size() == 1 && ((PageEntry) this.items.get(0)).isGrid();
    }

    // keeps the list ordered by the entry order value
    public final void addSorted(ItemInfo itemInfo) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                this.items.add(itemInfo);
                return;
            } else if (((ItemInfo) this.items.get(i)).entry.order > itemInfo.entry.order) {
                this.items.add(i, itemInfo);
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Each incoming item goes through addSorted one by one; a null source list leaves this list
     * untouched.
     */
    public final void mergeFrom(ItemList info) {
        if (info.items != null) {
            if (this.items == null) {
                this.items = new ArrayList(info.items.size());
            }
            Iterator it = info.items.iterator();
            while (it.hasNext()) {
                addSorted((ItemInfo) it.next());
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 2:
                // Type 2 with no list prints as empty; otherwise each ItemInfo is printed followed
                // by a newline.
                if (this.items == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    sb.append(((ItemInfo) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                // Other types fall back to Object's default text.
                return super.toString();
        }
    }
}
