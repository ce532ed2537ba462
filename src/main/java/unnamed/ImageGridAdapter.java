/*
 * Shows a grid of images and tracks which ones the user picked. The rows load thumbnails with
 * Glide and show a mask over picked images. Picks are kept in selected, and the Uris of those
 * picks are kept in uris. Each add or remove through addSelected or removeSelected reports the
 * image, the new state and the new count to selectionHandler. Removals also hide the mask on the
 * visible row by scanning the attached child views for the image's position. The alias fields
 * refer to the same list objects and limit, so changes through either name are seen by both.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class ImageGridAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ImageSelectorActivity activity;
    /**
     * Holds only non-null Uris; selectImage skips images without one.
     */
    public ArrayList uris;
    public ArrayList selected;
    public ArrayList images;
    public JsBridge jsBridge;
    /**
     * Set in onAttachedToRecyclerView; while it is null, the removal methods skip the mask update.
     */
    public RecyclerView recyclerView;

    /**
     * Drops the image from selected and reports false with the remaining count, then hides the
     * mask on the row showing it. It leaves uris untouched; unselectImage also clears the Uri.
     */
    public static void removeSelected(ImageGridAdapter adapter, Image image) {
        ArrayList arrayList = adapter.selected;
        arrayList.remove(image);
        image.getClass();
        ImageSelectionHandler imageSelectionHandler = adapter.selectionHandler;
        if (imageSelectionHandler != null) {
            imageSelectionHandler.updateSelection(image, false, arrayList.size());
        }
        // indexOf compares with equals; -1 means the image is not in the grid, so no row is
        // searched.
        int iIndexOf = adapter.images.indexOf(image);
        if (iIndexOf >= 0 && adapter.recyclerView != null) {
            // Only attached rows are scanned; rows off screen get their mask from selected when
            // they are next bound.
            for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
                if (adapter.recyclerView.getChildAdapterPosition(adapter.recyclerView.getChildAt(i)) == iIndexOf) {
                    RecyclerView.ViewHolder childViewHolder = adapter.recyclerView.getChildViewHolder(adapter.recyclerView.getChildAt(i));
                    if (childViewHolder instanceof ImageItemHolder) {
                        setMaskVisible((ImageItemHolder) childViewHolder, false);
                    }
                }
            }
        }
    }

    public static void setMaskVisible(ImageItemHolder imageItemHolder, boolean visible) {
        if (visible) {
            imageItemHolder.maskView.setVisibility(View.VISIBLE);
            return;
        }
        imageItemHolder.maskView.setVisibility(View.GONE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
        ArrayList arrayList = this.images;
        // With no images there is nothing to bind, so the holder keeps its old content.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        Image image = (Image) this.images.get(i);
        Uri uri = image.uri;
        ImageSelectorActivity imageSelectorActivity = this.activity;
        // The Uri is preferred and the path is used only without one; both requests load at 250 by
        // 250 with no disk cache, animation or transformation.
        if (uri != null) {
            Glide.with((Context) imageSelectorActivity).load(image.uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).dontAnimate().dontTransform().override(250, 250).into(imageItemHolder.imageView);
        } else {
            Glide.with((Context) imageSelectorActivity).load(image.path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).dontAnimate().dontTransform().override(250, 250).into(imageItemHolder.imageView);
        }
        // Recycled holders may carry the previous item's mask, so it is reset on every bind from
        // the current pick list.
        setMaskVisible(imageItemHolder, this.selected.contains(image));
        // The row's click listener depends on singleMode; each listener receives the adapter,
        // image and holder.
        if (this.singleMode) {
            imageItemHolder.itemView.setOnClickListener(new ClickHandler(this, image, imageItemHolder, 3));
        } else {
            imageItemHolder.itemView.setOnClickListener(new SelectionClickListener(this, image, imageItemHolder, 0));
        }
        imageItemHolder.zoomOutView.setOnClickListener(new ZoomClickListener(0, this, image));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = this.inflater.inflate(R.layout.adapter_images_item, viewGroup, false);
        ImageItemHolder imageItemHolder = new ImageItemHolder(viewInflate);
        imageItemHolder.imageView = (ImageView) viewInflate.findViewById(R.id.iv_image);
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.iv_select);
        imageItemHolder.maskView = (ImageView) viewInflate.findViewById(R.id.iv_masking);
        imageItemHolder.zoomOutView = (LinearLayout) viewInflate.findViewById(R.id.image_zoom_out);
        return imageItemHolder;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.images;
        // A null image list reports zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * The handler receives the count after the add, so with two picks already it is told 3.
     */
    public final void addSelected(Image image) {
        ArrayList arrayList = this.selected;
        arrayList.add(image);
        ImageSelectionHandler imageSelectionHandler = this.selectionHandler;
        if (imageSelectionHandler != null) {
            imageSelectionHandler.updateSelection(image, true, arrayList.size());
        }
    }

    /**
     * Unlike removeSelected, this does not notify selectionHandler. ArrayList.remove drops only
     * the first equal entry, so the mask is hidden only if no copy of the image remains in
     * selected.
     */
    public final void deselect(Image image) {
        this.selected.remove(image);
        this.uris.remove(image.uri);
        int iIndexOf = this.images.indexOf(image);
        if (iIndexOf >= 0 && !this.selected.contains(image) && this.recyclerView != null) {
            for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
                if (this.recyclerView.getChildAdapterPosition(this.recyclerView.getChildAt(i)) == iIndexOf) {
                    RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(i));
                    if (childViewHolder instanceof ImageItemHolder) {
                        setMaskVisible((ImageItemHolder) childViewHolder, false);
                    }
                }
            }
        }
    }

    public boolean checkable;
    public ImageSelectionHandler selectionHandler;
    public boolean singleMode;
    public int maxSelect;

    /** The same picks, limit and Uris under the names the click handlers read. */
    public ArrayList selectedImages;
    public ArrayList selectedUris;
    public int maxCount;
    public int limit;

    /**
     * selected and uris start empty, and all three limit fields get the same maxSelect.
     */
    public ImageGridAdapter(ImageSelectorActivity activity, ArrayList images, int maxSelect) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.images = images;
        this.selected = new ArrayList();
        // This assigns the same object, not a copy, so selected and selectedImages always show the
        // same picks.
        this.selectedImages = this.selected;
        this.uris = new ArrayList();
        this.selectedUris = this.uris;
        this.maxSelect = maxSelect;
        this.maxCount = maxSelect;
        this.limit = maxSelect;
        this.checkable = true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Images without a Uri are tracked in selected only.
     */
    public final void selectImage(Image image) {
        addSelected(image);
        if (image.uri != null) {
            uris.add(image.uri);
        }
    }

    public final void addImage(Image image) {
        selectImage(image);
    }

    /**
     * Undoes selectImage: removes the pick, updates the mask and handler, and drops the Uri.
     */
    public static void unselectImage(ImageGridAdapter adapter, Image image) {
        removeSelected(adapter, image);
        adapter.uris.remove(image.uri);
    }

    public static void removeImage(ImageGridAdapter adapter, Image image) {
        unselectImage(adapter, image);
    }

    public static void setItemChecked(ImageItemHolder holder, boolean checked) {
        setMaskVisible(holder, checked);
    }

    public static void setChecked(ImageItemHolder holder, boolean checked) {
        setMaskVisible(holder, checked);
    }
}
