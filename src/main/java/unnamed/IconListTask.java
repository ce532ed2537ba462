package unnamed;

import android.widget.Toast;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * Back on the main thread after an icon pack was read (MultiTask 2): its rows fill the list, or,
 * when the pack could not be read, the screen closes with a message.
 */
public final class IconListTask implements Runnable {
    public final ChangeIconSelectActivity activity;
    public final ArrayList rows;
    public final boolean loaded;

    public IconListTask(ChangeIconSelectActivity activity, ArrayList rows, boolean loaded) {
        this.activity = activity;
        this.rows = rows;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (!loaded) {
            Toast.makeText(activity, R.string.change_icon_pack_failed, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        activity.adapter.items = rows;
        activity.adapter.notifyDataSetChanged();
    }
}
