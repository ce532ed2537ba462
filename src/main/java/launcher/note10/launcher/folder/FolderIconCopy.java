package launcher.note10.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** A picture of a folder icon that the opening folder grows out of and shrinks back into. */
final class FolderIconCopy extends ImageView {
    FolderIconCopy(Context context, View icon) {
        super(context);
        if (icon.getWidth() > 0 && icon.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(bitmap));
            setImageBitmap(bitmap);
        }
    }

    void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
