package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import launcher.note10.launcher.R;

/**
 * Sidebar card of the internal storage: the share in use as a wedge of StorageCustomImageView
 * and the used and total space in GB.
 */
public class StorageManageView extends ConstraintLayout {
    private StorageCustomImageView storageImage;
    private TextView storageText;

    public StorageManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        storageImage = findViewById(R.id.storage_image);
        storageText = findViewById(R.id.storage);
        updateData();
    }

    public final void updateData() {
        if (storageImage == null) {
            return;
        }
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        long used = total - stat.getAvailableBytes();
        // The wedge sweeps the used share of a full turn: half the space used is 180 degrees.
        storageImage.updateView(total > 0 ? (int) (360 * used / total) : 0);
        float gb = 1024f * 1024f * 1024f;
        storageText.setText(String.format(Locale.US, "%.1f/%.0fGB", used / gb, Math.ceil(total / gb)));
    }
}
