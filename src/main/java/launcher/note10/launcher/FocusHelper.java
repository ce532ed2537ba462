package launcher.note10.launcher;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key navigation over the home screen's icons: the arrows move the focus to the next icon in
 * that direction, page up and down turn the workspace page, and enter or the centre key starts
 * the focused icon.
 */
public final class FocusHelper {
    private FocusHelper() {
    }

    public static boolean handleIconKeyEvent(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
            if (e.getAction() == KeyEvent.ACTION_DOWN) {
                Workspace workspace = Launcher.getLauncher(v.getContext()).getWorkspace();
                int page = workspace.getNextPage() + (keyCode == KeyEvent.KEYCODE_PAGE_UP ? -1 : 1);
                if (page >= 0 && page < workspace.getPageCount()) {
                    workspace.snapToPage(page);
                }
            }
            return true;
        }
        return handleKey(v, keyCode, e);
    }

    public static boolean handleHotseatButtonKeyEvent(View v, int keyCode, KeyEvent e) {
        return handleKey(v, keyCode, e);
    }

    private static boolean handleKey(View v, int keyCode, KeyEvent e) {
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = View.FOCUS_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = View.FOCUS_DOWN;
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (e.getAction() == KeyEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            default:
                return false;
        }
        if (e.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        View next = v.focusSearch(direction);
        return next != null && next.requestFocus(direction);
    }
}
