package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.MainActivity;

/** The icon studio's project changed: its preview is drawn again. */
public final class Helpers {
    private Helpers() {
    }

    public static void applyChanges(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).renderPreview();
        }
    }
}
