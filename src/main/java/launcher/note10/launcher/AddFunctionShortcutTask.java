package launcher.note10.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import launcher.note10.launcher.graphics.LauncherIcons;
import launcher.note10.launcher.util.OsUtil;

/**
 * The background half of adding a function shortcut (LauncherActionReceiver, intent_add_shoutcut):
 * the chosen function's name, icon and intent go into info, which is stored on the desktop cell
 * that the receiver put in it (the one FunctionSelectActivity was opened for, else the first free
 * one). The intent opens the function's screen and carries its shortcut URI (package://shortcut_...), by which the launcher's clings find these icons.
 */
final class AddFunctionShortcutTask implements Runnable {
    final LauncherActionReceiver receiver;
    final String function;
    final Resources resources;
    final IconCache iconCache;
    final ShortcutInfo info;
    final Context context;

    AddFunctionShortcutTask(LauncherActionReceiver receiver, String function, Resources resources, IconCache iconCache,
            ShortcutInfo info, Context context) {
        this.receiver = receiver;
        this.function = function;
        this.resources = resources;
        this.iconCache = iconCache;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        int title;
        int icon;
        String host;
        String screen;
        switch (function) {
            case "Tool box":
                title = R.string.tool_box;
                icon = R.drawable.function_tool_box_icon;
                host = "shortcut_tool_box";
                screen = "launcher.note10.launcher.ToolboxActivity";
                break;
            case "Pie setting":
                title = R.string.launcher_setting;
                icon = R.drawable.function_launcher_setting_icon;
                host = "shortcut_launcher_setting";
                screen = "launcher.note10.launcher.setting.SettingsActivity";
                break;
            case "Theme":
                title = R.string.theme;
                icon = R.drawable.function_desktop_theme_icon;
                host = "shortcut_theme";
                screen = "com.welrovan.theme.store.KKStoreTabHostActivity";
                break;
            case "Game box":
                title = R.string.game_box;
                icon = R.drawable.ic_game_box;
                host = "shortcut_game_box";
                screen = "launcher.note10.H5game.gamebox.GameBoxMainActivity";
                break;
            default:
                title = R.string.magic_finger;
                icon = R.drawable.ic_magic_finger;
                host = "shortcut_magic_finger";
                screen = "launcher.note10.launcher.Launcher";
                break;
        }
        info.title = resources.getString(title);
        info.iconBitmap = LauncherIcons.createIconBitmap(icon, context);
        Intent intent = OsUtil.getIntentURI(context.getPackageName(), host);
        intent.setClassName(context, screen);
        info.intent = intent;
        info.itemType = ItemInfo.ITEM_TYPE_SHORTCUT;
        ((Launcher) receiver.host).getModelWriter().addItemToDatabase(info, ItemInfo.CONTAINER_DESKTOP,
                info.screenId, info.cellX, info.cellY);
    }
}
