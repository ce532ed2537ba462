/*
 * Shows the activity's picked images in a preview list, with a remove button on each item and an
 * edit button shown only when editing is allowed. Each bind refreshes the activity's count text.
 * It then loads the cropped file when the crop item at the same position is marked cropped,
 * otherwise the image's Uri, or its path when the Uri is missing. previewImages and cropItems are
 * read at the same index, so they must stay the same length and order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class ImagePreviewAdapter extends RecyclerView.Adapter {

    public final ImageSelectorActivity activity;

    public ImagePreviewAdapter(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        ImageSelectorActivity imageSelectorActivity = this.activity;
        try {
            ArrayList arrayList = imageSelectorActivity.previewImages;
            ArrayList arrayList2 = imageSelectorActivity.cropItems;
            // An empty or missing preview list binds nothing.
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            // The count text is refreshed on every bind from the list size and the activity's
            // maxCount.
            imageSelectorActivity.countText.setText(imageSelectorActivity.getResources().getString(R.string.image_select_text, Integer.valueOf(arrayList.size()), Integer.valueOf(imageSelectorActivity.maxCount)));
            Image image = (Image) arrayList.get(i);
            Object obj = image.path;
            // cropItems is read at the same position as previewImages; an index error here lands
            // in the catch below and skips the rest of the bind.
            if (((CropBitmapItem) arrayList2.get(i)).cropped) {
                Glide.with(imageSelectorActivity).load(((CropBitmapItem) arrayList2.get(i)).croppedPath).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.1f).dontAnimate().into(imageViewHolder.imageView);
            } else {
                RequestManager requestManagerWith = Glide.with(imageSelectorActivity);
                Object obj2 = image.uri;
                if (obj2 == null) {
                    obj2 = obj;
                }
                // thumbnail(0.1f) shows a tenth-size load first while the full image loads.
                requestManagerWith.load(obj2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.1f).dontAnimate().into(imageViewHolder.imageView);
            }
            imageViewHolder.closeView.setOnClickListener(new RemoveImageClickListener(this, i, image));
            // When editing is enabled, only the listener is set and the edit view's visibility is
            // left as it is.
            if (!imageSelectorActivity.editEnabled) {
                imageViewHolder.editView.setVisibility(View.GONE);
            } else {
                imageViewHolder.editView.setOnClickListener(new EditImageClickListener(this, i, image));
            }
        } catch (Exception e) {
            // a failed bind leaves the item as it is
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.image_preview_item, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(viewInflate);
        FrameLayout frameLayout = (FrameLayout) viewInflate.findViewById(R.id.item);
        imageViewHolder.imageView = (ImageView) viewInflate.findViewById(R.id.image);
        imageViewHolder.closeView = (ImageView) viewInflate.findViewById(R.id.close);
        imageViewHolder.editView = (ImageView) viewInflate.findViewById(R.id.edit);
        return imageViewHolder;
    }

    @Override
    public final int getItemCount() {
        // Reads previewImages with no null check, so the activity must set it before the adapter
        // is queried.
        return this.activity.previewImages.size();
    }
}
