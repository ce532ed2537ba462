/*
 * Publishes the overview-mode actions to accessibility services and carries them out through the
 * Launcher. onInitializeAccessibilityNodeInfo adds one custom action per id, labelled with the
 * string resource of that same id. performAccessibilityAction matches the incoming id against the
 * same constants and calls the matching Launcher handler. Any id it does not recognise is passed
 * to the base delegate.
 */
package launcher.note10.launcher.accessibility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.Utilities;

public final class OverviewAccessibilityDelegate extends View.AccessibilityDelegate {
    // Each action id is also the string resource used as its label.
    private static final int ACTION_DISMISS_OVERVIEW = 2131951653;
    private static final int ACTION_WALLPAPER = 2131952963;
    private static final int ACTION_WIDGETS = 2131952996;
    private static final int ACTION_SETTINGS = 2131952815;

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        Context context = view.getContext();
        accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(ACTION_DISMISS_OVERVIEW, context.getText(ACTION_DISMISS_OVERVIEW)));
        // The wallpaper action is offered only when Utilities.isWallpaperAllowed agrees.
        // performAccessibilityAction still handles that id whatever the check returns.
        if (Utilities.isWallpaperAllowed(context)) {
            accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(ACTION_WALLPAPER, context.getText(ACTION_WALLPAPER)));
        }
        accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(ACTION_WIDGETS, context.getText(ACTION_WIDGETS)));
        accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(ACTION_SETTINGS, context.getText(ACTION_SETTINGS)));
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        Context context = view.getContext();
        // The Launcher is looked up from the view's context before any id is compared, so this
        // lookup also runs for ids that end in the super call.
        Launcher launcher = Launcher.getLauncher(context);
        if (i == ACTION_DISMISS_OVERVIEW) {
            launcher.showOverviewMode(false);
            return true;
        } else if (i == ACTION_WALLPAPER) {
            launcher.onClickWallpaperPicker(view);
            return true;
        } else if (i == ACTION_WIDGETS) {
            launcher.onClickAddWidgetButton(view);
            return true;
        } else if (i != ACTION_SETTINGS) {
            return super.performAccessibilityAction(view, i, bundle);
        } else {
            launcher.onClickSettingsButton(view);
            return true;
        }
    }
}
