/*
 * Tells DiffUtil how to compare DocumentFile list items. Two items are the same entry when their
 * URIs are equal, and an entry counts as unchanged while its name is unchanged, so a renamed file
 * is reported as a change to the same entry.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;

public final class DocumentFileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        DocumentFile documentFile = (DocumentFile) oldItem;
        DocumentFile documentFile2 = (DocumentFile) newItem;
        // Items match when CommonUtils.areEqual() accepts their getName() values.
        return CommonUtils.areEqual(documentFile.getName(), documentFile2.getName());
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Compares the DocumentFile URIs.
        return ((DocumentFile) oldItem).getUri().equals(((DocumentFile) newItem).getUri());
    }
}
