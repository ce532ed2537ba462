/*
 * Applies the check or uncheck of one image to the selector activity's state. The activity's
 * selected list, the static selected-images list and the crop item list are updated together, then
 * the grid is refreshed and delayed handler messages are queued. The crop list is aligned by index
 * with the selected list, so an unchecked image's crop item is found from its index in the
 * selected list.
 */
package unnamed;

import android.os.Handler;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

public final class ImageSelectionHandler {
    public final ImageSelectorActivity activity;

    public ImageSelectionHandler(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    public final void updateSelection(Image image, boolean isSelected, int imagePosition) {
        Handler handler = activity.handler;
        ArrayList selectedCropItems = activity.cropItems;
        ArrayList selectedImages = ImageSelectorActivity.sSelectedImages;
        activity.onImageChecked(imagePosition);
        ArrayList selectedImageList = activity.selectedList;
        if (isSelected) {
            selectedImageList.add(image);
            ImageSelectorActivity.sSelectedImages.add(image);
            selectedCropItems.add(new CropBitmapItem(image.path, image.uri));
        } else {
            // The index must be read before removal; for example, unchecking the second of three
            // selected images removes crop item 1.
            final int removeIndex = selectedImageList.indexOf(image);
            selectedImageList.remove(image);
            ImageSelectorActivity.sSelectedImages.remove(image);
            // The bounds check skips crop removal when the image was not in the selected list and
            // the index is -1.
            if (removeIndex >= 0 && removeIndex < selectedCropItems.size()) {
                selectedCropItems.remove(removeIndex);
            }
            // Unchecking at position 0 also queues message 0 after 100 ms.
            if (imagePosition == 0) {
                handler.sendEmptyMessageDelayed(0, 100L);
            }
        }
        activity.imageAdapter.notifyDataSetChanged();
        activity.cropListView.setNestedScrollingEnabled(false);
        // Message 1 is queued after 100 ms on every change.
        handler.sendEmptyMessageDelayed(1, 100L);
    }
}
