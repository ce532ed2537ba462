/*
 * Opens a plain Dialog holding one ImageView, into which Glide loads the tapped grid image from
 * its uri, or from its file path when the uri is null. A tap on the full image closes the dialog
 * again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.entry.Image;

/** Shows an image of the picker's grid full size (kind 0). */
public final class ZoomClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageGridAdapter adapter;
    public final Image image;

    public ZoomClickListener(int kind, ImageGridAdapter adapter, Image image) {
        this.kind = kind;
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // The dialog, the view and Glide's request are all tied to the adapter's activity, so that
        // activity must still be alive when the tap arrives.
        Dialog dialog = new Dialog(adapter.activity);
        ImageView full = new ImageView(adapter.activity);
        Glide.with(adapter.activity).load(image.uri != null ? image.uri : image.path).into(full);
        // The lambda captures the dialog built above, so tapping the picture dismisses the very
        // dialog it sits in.
        full.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(full);
        dialog.show();
    }
}
