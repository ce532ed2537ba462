package launcher.note10.launcher.folder;

import java.util.Comparator;

import launcher.note10.launcher.ItemInfo;

/**
 * Orders ItemInfo objects by rank, then by cellY, then by cellX, each by plain subtraction.
 */
final class Folder$20 implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final ItemInfo itemInfo = (ItemInfo)o;
        final ItemInfo itemInfo2 = (ItemInfo)o2;
        final int rank = itemInfo.rank;
        final int rank2 = itemInfo2.rank;
        if (rank != rank2) {
            // E.g. ranks 2 and 5 give -3, so the rank-2 item comes first; cell position only
            // breaks ties in rank.
            return rank - rank2;
        }
        final int cellY = itemInfo.cellY;
        final int cellY2 = itemInfo2.cellY;
        if (cellY != cellY2) {
            return cellY - cellY2;
        }
        return itemInfo.cellX - itemInfo2.cellX;
    }

    public Folder$20() {
    }
}
