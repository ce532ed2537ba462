/*
 * On a tap, crops the picked image to its largest centred square, saves it as a PNG in the
 * activity's cache, points the crop item at that position to the file and redraws that row.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Crops a picked image to its centre square (kept in the cache; the strip shows the copy). */
public final class EditImageClickListener implements View.OnClickListener {
    public final ImagePreviewAdapter adapter;
    public final int position;
    public final Image image;

    public EditImageClickListener(ImagePreviewAdapter adapter, int position, Image image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        Bitmap source = BitmapFactory.decodeFile(image.path);
        // An image that cannot be decoded, or a position past the crop items, leaves everything
        // unchanged.
        if (source == null || position >= adapter.activity.cropItems.size()) {
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // For a 4000×3000 image the side is 3000, so the crop starts at x 500, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Cropping the same image again at the same position overwrites its earlier copy.
        File out = new File(adapter.activity.getCacheDir(), "crop_" + position + "_" + new File(image.path).getName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            // A write failure returns before the item is marked as cropped.
            return;
        }
        CropBitmapItem item = (CropBitmapItem) adapter.activity.cropItems.get(position);
        item.cropPath = out.getAbsolutePath();
        item.croppedPath = item.cropPath;
        item.cropped = true;
        adapter.notifyItemChanged(position);
    }
}
