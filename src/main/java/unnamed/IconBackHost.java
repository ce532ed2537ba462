package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;

/**
 * The shape (icon back) section's state while the icon sits on a picked back: the option, the
 * section's view and the edit sheet (dialog) that moves and sizes the icon (IconBackListener).
 */
public abstract class IconBackHost extends IconBackSectionController {
    public IconBackOption option;
    public Dialog dialog;
    public View view;
    public SectionView sectionView;
    public ArrayList selectedOptions;
    public IconBackUpdater store;

    /** Previews option as it is now (after the sheet moved or sized the icon). */
    public static void refresh(IconBackHost host) {
        if (host.option == null || host.store == null) {
            return;
        }
        ArrayList list = new ArrayList();
        list.add(host.option);
        host.store.preview = true;
        host.store.apply(list, new IconBackListener(host));
    }
}
