/*
 * Compares ImageItem entries for DiffUtil: entries are the same item when their path strings are
 * equal, and their contents are unchanged when equals holds; any other element type fails the
 * cast.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ImageItem oldItem = (ImageItem) oldObject;
        ImageItem newItem = (ImageItem) newObject;
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ImageItem oldItem = (ImageItem) oldObject;
        ImageItem newItem = (ImageItem) newObject;
        return oldItem.path.equals(newItem.path);
    }
}
