package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;

public final class DocumentFileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        DocumentFile documentFile = (DocumentFile) oldItem;
        DocumentFile documentFile2 = (DocumentFile) newItem;
        // Items match when CommonUtils.areEqual() accepts their e() values.
        return CommonUtils.areEqual(documentFile.e(), documentFile2.e());
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Relies on DocumentFile.equals() for the comparison.
        return ((DocumentFile) oldItem).equals((DocumentFile) newItem);
    }
}
