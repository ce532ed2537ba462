/*
 * Lists the launcher functions that can be added as home-screen shortcuts, asks for confirmation
 * in a dialog, and reports the result by broadcast to the launcher package. onCreate builds a
 * fixed list of six entries and attaches FunctionAdapter and ItemClickListener to the ListView.
 * showAddDialog's positive button uses AddShortcutListener with the chosen entry. addShortcut
 * broadcasts the entry's key and sets isAddItem, which onDestroy checks so that it sends a
 * "Nothing add" broadcast only when no shortcut was reported.
 */
package launcher.note10.launcher;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

import unnamed.ItemClickListener;

public class FunctionSelectActivity extends MyCompatToolbarActivity {
    public static int mCellX = -1;
    public static int mCellY = -1;
    public static long mScreenId = -1L;
    /**
     * Set only by addShortcut; stops onDestroy from also sending the empty-result broadcast.
     */
    private boolean isAddItem = false;
    private ArrayList<FunctionBean> mDataList;

    /**
     * The receiver gets only the entry's key, e.g. "Theme", as an extra with the same name as the
     * action; title and icon are not sent. Setting the package limits delivery to receivers in the
     * launcher package.
     */
    public static void addShortcut(final FunctionSelectActivity activity, FunctionBean paramItem) {
        String key = paramItem.key;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_add_shoutcut", key);
        intent.setAction("intent_add_shoutcut");
        intent.setPackage("launcher.note10.launcher");
        activity.sendBroadcast(intent);
        // Set after sending, so that when the activity is later destroyed it does not report that
        // nothing was added.
        activity.isAddItem = true;
    }

    public static void showAddDialog(FunctionSelectActivity activity, int position) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.LibTheme_MD_Dialog);
        // Throws IndexOutOfBoundsException if position is outside the six entries.
        FunctionBean paramItem = activity.mDataList.get(position);
        // The title is placed straight in front of the localized message text, with no separator
        // added here.
        builder.setMessage(paramItem.title + activity.getResources().getString(R.string.function_dialog_message))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new AddShortcutListener(activity, paramItem));

        // Only a MaterialShapeDrawable supports setCornerSize, so any other background keeps its
        // default corners.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(
                    activity.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }

    /**
     * Returns a raw ArrayList, so callers such as FunctionAdapter cast each element to
     * FunctionBean; it is null until onCreate runs.
     */
    public static ArrayList getDataList(FunctionSelectActivity activity) {
        return activity.mDataList;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_select);

        // The add order is the display order and the positions used by showAddDialog; the first
        // argument of each entry is the key the launcher receives.
        this.mDataList = new ArrayList<>();
        FunctionBean paramItem = new FunctionBean("Tool box", getResources().getString(R.string.tool_box), R.drawable.function_tool_box_icon);
        this.mDataList.add(paramItem);
        paramItem = new FunctionBean("Pie setting", getResources().getString(R.string.launcher_setting), R.drawable.function_launcher_setting_icon);
        this.mDataList.add(paramItem);
        paramItem = new FunctionBean("Theme", getResources().getString(R.string.theme), R.drawable.function_desktop_theme_icon);
        this.mDataList.add(paramItem);
        paramItem = new FunctionBean("System folder", getResources().getString(R.string.system_folder), R.drawable.function_system_folder_icon);
        this.mDataList.add(paramItem);

        paramItem = new FunctionBean("Game box", getResources().getString(R.string.game_box), R.drawable.ic_game_box);
        mDataList.add(paramItem);

        paramItem = new FunctionBean("magic_finger", getResources().getString(R.string.magic_finger), R.drawable.ic_magic_finger);
        mDataList.add(paramItem);

        ListView listView = findViewById(R.id.function_list);
        // The activity serves as both the data source and the context for inflating rows.
        listView.setAdapter(new FunctionAdapter(this, this));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tell the launcher that no shortcut was chosen
        if (!isAddItem) {
            // Same action, extra name, flag and package as addShortcut, with "Nothing add" in
            // place of a key.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_add_shoutcut", "Nothing add");
            intent.setAction("intent_add_shoutcut");
            intent.setPackage("launcher.note10.launcher");
            sendBroadcast(intent);
        }
    }
}
