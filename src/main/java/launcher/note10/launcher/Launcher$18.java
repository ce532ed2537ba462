/*
 * One class serves three unrelated callbacks, and each reads the stored target differently. The
 * terms-view hide listener treats it as a Launcher, page-indicator clicks treat it as a Workspace,
 * and the item operator treats it as a single ItemInfo, a HashSet or an ArrayList, chosen by
 * filterType. Each method casts target without a type check, so callers must pair the target type
 * with the interface they register it under. In mode 2 and the default mode, the item operator
 * refreshes matching views in place and returns false, so a mapping over workspace items goes on
 * past them.
 */
package launcher.note10.launcher;

import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import launcher.note10.launcher.graphics.PreloadIconDrawable;
import launcher.note10.launcher.pageindicators.PageIndicator;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.welcomeguide.CommonAppRankView;
import launcher.note10.launcher.welcomeguide.LauncherLoadingTermsView$OnHideListener;

final class Launcher$18 implements LauncherLoadingTermsView$OnHideListener, Workspace$ItemOperator, PageIndicator.OnPageIndicatorClickListener {
    /**
     * Used only by evaluate. 1 matches the exact target item, 2 refreshes shortcut icons held in a
     * HashSet, and any other value marks pending widgets held in an ArrayList as fully installed.
     */
    public final int filterType;
    final Object target;

    public Launcher$18(Object target, int filterType) {
        this.filterType = filterType;
        this.target = target;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        int filterType = this.filterType;
        boolean flag = true;
        switch (filterType) {
            case 1:
                // This is an identity comparison, not equals, so only the very same ItemInfo
                // object matches.
                return info == target;
            case 2:
                if (info instanceof ShortcutInfo && view instanceof BubbleTextView && ((HashSet) target).contains(info)) {
                    ShortcutInfo shortcut = (ShortcutInfo) info;
                    BubbleTextView bubbleView = (BubbleTextView) view;
                    Drawable icon = bubbleView.getIcon();
                    boolean notCompleted = icon instanceof PreloadIconDrawable && ((PreloadIconDrawable) icon).hasNotCompleted();
                    // Passes true when the status flag and the icon's incomplete-preload state
                    // disagree, for example when the flag is set but the icon is not an unfinished
                    // preload drawable. It passes false when the two match.
                    bubbleView.applyFromShortcutInfo(shortcut, shortcut.hasStatusFlag(3) == notCompleted ? false : flag);
                }
                return false;
            default:
                if (view instanceof PendingAppWidgetHostView && ((ArrayList) target).contains(info)) {
                    ((LauncherAppWidgetInfo) info).installProgress = 100;
                    ((PendingAppWidgetHostView) view).applyState();
                }
                return false;
        }
    }

    @Override
    public void isHide() {
        Launcher launcher = (Launcher) target;
        // When none of the three 3D flags is set, the variant flags choose what happens next:
        // continuing the guide, preparing the note guide, or a task posted 1000 ms later when both
        // the workspace and the effect manager exist.
        if (!Utilities.IS_3D_EFFECT_LAUNCHER && !Utilities.IS_3D_DROID_LAUNCHER && !Utilities.IS_3D_LAUNCHER) {
            if (Utilities.IS_MI_LAUNCHER || Utilities.IS_PIE_LAUNCHER) {
                Launcher.continueGuide(launcher);
                return;
            }
            if (Utilities.IS_NOTE_LAUNCHER) {
                Launcher.prepareNoteGuide(launcher);
            }
            if (launcher.mWorkspace != null && launcher.effectManagerHelper != null) {
                launcher.mHandler.postDelayed(new TermsHideRunnable(this, 0), 1000L);
                return;
            }
            return;
        }
        // When a 3D flag is set, shortcuts are bound only while key_already_bind_shortcut is
        // false. CommonAppRankView.isSelectCommonShortcut picks common shortcuts over favorite
        // ones.
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("key_already_bind_shortcut", false)) {
            BaseDraggingActivity$changeTheme$1 callback = new BaseDraggingActivity$changeTheme$1(this, 4);
            if (CommonAppRankView.isSelectCommonShortcut) {
                OsUtil.bindCommonShortcut(launcher, callback);
            } else {
                OsUtil.bindFavoriteShortcut(launcher, callback);
            }
        }
        if (Utilities.IS_3D_DROID_LAUNCHER) {
            Launcher.continueGuide(launcher);
        }
    }

    @Override
    public void onPageIndicatorClick(int page, boolean animate) {
        Workspace workspace = (Workspace) target;
        if (animate) {
            workspace.setCurrentPage(page);
        } else {
            workspace.snapToPage(page);
        }
    }
}
