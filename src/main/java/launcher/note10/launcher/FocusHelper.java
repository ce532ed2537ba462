/*
 * All methods are static and keep no state: each key is judged only from the focused view and the
 * views above it. Both handlers check the key and the view's parents, act only on key-down, gather
 * the container's icons in reading order with getIcons, and pick a target by list neighbour,
 * nearestInRows or nearestInColumn. They then turn the page if needed and request focus on the
 * target.
 */
package launcher.note10.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Moves the keyboard focus over the icons of the pages and of the dock. Left and right go through
 * a page's icons in reading order and on to the page beside it; up and down go to the nearest
 * icon in the rows above or below, and down from a workspace page's last icons to the dock; page
 * up and page down turn the page. Other keys (enter among them) go on to the icon.
 */
public class FocusHelper {

    private static boolean isArrowOrPageKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_PAGE_DOWN;
    }

    /** An icon on a page of the workspace (or of another paged view of cell layouts). */
    public static boolean handleIconKeyEvent(View v, int keyCode, KeyEvent e) {
        // Returning false lets the view handle the key itself, both for other keys and for views
        // outside a cell container.
        if (!isArrowOrPageKey(keyCode) || !(v.getParent() instanceof ShortcutAndWidgetContainer)) {
            return false;
        }
        ViewParent layout = v.getParent().getParent();
        if (!(layout instanceof CellLayout) || !(layout.getParent() instanceof PagedView)) {
            return false;
        }
        // The key-up of a handled key is consumed too, but focus moves on key-down only.
        if (e.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        PagedView pages = (PagedView) layout.getParent();
        int pageIndex = pages.indexOfChild((View) layout);
        ArrayList<View> icons = getIcons((ViewGroup) v.getParent());
        // This is -1 when v is not focusable or visible, so right then goes to the first icon of
        // the page.
        int index = icons.indexOf(v);
        View target = null;
        int targetPage = pageIndex;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (index > 0) {
                    target = icons.get(index - 1);
                } else if (pageIndex > 0) {
                    targetPage = pageIndex - 1;
                    // lastIcon and firstIcon return null for a page that is not a CellLayout or
                    // has no icons; the page still turns and focus stays put.
                    target = lastIcon(pages, targetPage);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (index < icons.size() - 1) {
                    target = icons.get(index + 1);
                } else if (pageIndex < pages.getPageCount() - 1) {
                    targetPage = pageIndex + 1;
                    target = firstIcon(pages, targetPage);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                target = nearestInRows(icons, lp.cellX, lp.cellY, keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1);
                // Only a Workspace reaches the dock, and only when no icon lies in any row below.
                if (target == null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && pages instanceof Workspace) {
                    HotseatCellLayout hotseat = ((Workspace) pages).mLauncher.mHotseat;
                    // Maps the column proportionally: cellX 3 on a 4-column page with a 5-icon
                    // dock gives 3*5/4 = 3; max(1, …) avoids division by zero.
                    target = nearestInColumn(getIcons(hotseat.getShortcutsAndWidgets()), lp.cellX
                            * hotseat.getCountX() / Math.max(1, ((CellLayout) layout).getCountX()));
                }
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
                targetPage = pageIndex - 1;
                target = targetPage >= 0 ? firstIcon(pages, targetPage) : null;
                break;
            // Only PAGE_DOWN reaches here, because isArrowOrPageKey already filtered the other
            // keys.
            default:
                targetPage = pageIndex + 1;
                target = targetPage < pages.getPageCount() ? firstIcon(pages, targetPage) : null;
                break;
        }
        // The range check stops page up on the first page and page down on the last; the snap
        // happens even if the target is null.
        if (targetPage != pageIndex && targetPage >= 0 && targetPage < pages.getPageCount()) {
            pages.snapToPage(targetPage);
        }
        // Returns true only when focus really moved; otherwise the key goes on.
        return target != null && target.requestFocus();
    }

    /** An icon of the dock: left and right along it, up to the nearest icon of the page shown. */
    public static boolean handleHotseatButtonKeyEvent(View v, int keyCode, KeyEvent e) {
        if (!isArrowOrPageKey(keyCode) || !(v.getParent() instanceof ShortcutAndWidgetContainer)) {
            return false;
        }
        if (e.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        ArrayList<View> icons = getIcons((ViewGroup) v.getParent());
        int index = icons.indexOf(v);
        View target = null;
        // Down and the page keys find no target here and return false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && index > 0) {
            target = icons.get(index - 1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && index < icons.size() - 1) {
            target = icons.get(index + 1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Workspace workspace = Launcher.getLauncher(v.getContext()).mWorkspace;
            View page = workspace.getPageAt(workspace.getNextPage());
            if (page instanceof CellLayout) {
                CellLayout layout = (CellLayout) page;
                CellLayout hotseat = (CellLayout) v.getParent().getParent();
                int cellX = ((CellLayout.LayoutParams) v.getLayoutParams()).cellX;
                // Starting from row getCountY() with dy -1 makes every row count as above, so the
                // lowest row wins; dock cellX 4 of 5 onto 4 columns gives 4*4/5 = 3.
                target = nearestInRows(getIcons(layout.getShortcutsAndWidgets()),
                        cellX * layout.getCountX() / Math.max(1, hotseat.getCountX()), layout.getCountY(), -1);
            }
        }
        return target != null && target.requestFocus();
    }

    /** The focusable icons of the container in reading order: by row, then by column. */
    private static ArrayList<View> getIcons(ViewGroup container) {
        // Only children with CellLayout.LayoutParams are kept, which the casts in the comparator
        // and in the nearest* helpers rely on.
        ArrayList<View> icons = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.isFocusable() && child.getVisibility() == View.VISIBLE
                    && child.getLayoutParams() instanceof CellLayout.LayoutParams) {
                icons.add(child);
            }
        }
        Collections.sort(icons, (a, b) -> {
            CellLayout.LayoutParams la = (CellLayout.LayoutParams) a.getLayoutParams();
            CellLayout.LayoutParams lb = (CellLayout.LayoutParams) b.getLayoutParams();
            return la.cellY != lb.cellY ? la.cellY - lb.cellY : la.cellX - lb.cellX;
        });
        return icons;
    }

    private static View firstIcon(PagedView pages, int page) {
        View layout = pages.getPageAt(page);
        if (!(layout instanceof CellLayout)) {
            return null;
        }
        ArrayList<View> icons = getIcons(((CellLayout) layout).getShortcutsAndWidgets());
        return icons.isEmpty() ? null : icons.get(0);
    }

    private static View lastIcon(PagedView pages, int page) {
        View layout = pages.getPageAt(page);
        if (!(layout instanceof CellLayout)) {
            return null;
        }
        ArrayList<View> icons = getIcons(((CellLayout) layout).getShortcutsAndWidgets());
        return icons.isEmpty() ? null : icons.get(icons.size() - 1);
    }

    /** The icon of the closest row in direction dy (1 down, -1 up) from row cellY, nearest to column cellX. */
    private static View nearestInRows(ArrayList<View> icons, int cellX, int cellY, int dy) {
        View best = null;
        int bestScore = Integer.MAX_VALUE;
        for (View icon : icons) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
            // The row distance in the search direction; zero or less means the same row or behind,
            // so the icon is skipped.
            int rows = (lp.cellY - cellY) * dy;
            if (rows <= 0) {
                continue;
            }
            // The factor 100 makes a nearer row beat any column gap under 100: from (2,1) going
            // down, (0,2) scores 102 and (2,3) scores 200.
            int score = rows * 100 + Math.abs(lp.cellX - cellX);
            // The strict comparison keeps the first tied icon, the earliest in the order given.
            if (score < bestScore) {
                bestScore = score;
                best = icon;
            }
        }
        return best;
    }

    private static View nearestInColumn(ArrayList<View> icons, int cellX) {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (View icon : icons) {
            // The row is ignored; among equal distances the earliest icon wins.
            int distance = Math.abs(((CellLayout.LayoutParams) icon.getLayoutParams()).cellX - cellX);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = icon;
            }
        }
        return best;
    }
}
