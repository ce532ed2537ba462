/*
 * Builds a page over the item list given to the constructor, picking its kind by the stored id: 0
 * gives a ListPageItem, 1 a GridPageItem, and any other id a DefaultPageItem.
 */
package unnamed;

import java.util.List;

public final class TabbedItemFactory extends BaseFactory {

    public final int taskId;

    public TabbedItemFactory(List list, int id) {
        super(list);
        this.taskId = id;
    }

    @Override
    public final Page create() {
        switch (this.taskId) {
            case 0:
                return new ListPageItem(this.items);
            case 1:
                return new GridPageItem(this.items, 1);
            default:
                return new DefaultPageItem(this.items, 2);
        }
    }
}
