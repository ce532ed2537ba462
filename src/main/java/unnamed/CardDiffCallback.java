/*
 * DiffUtil item callback for AppEntry lists, where both item identity and content equality compare
 * only the entries' id fields through CommonUtils.areEqual.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class CardDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return CommonUtils.areEqual(((AppEntry) obj).id, ((AppEntry) obj2).id);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return CommonUtils.areEqual(((AppEntry) obj).id, ((AppEntry) obj2).id);
    }
}
