/*
 * Accessibility delegate whose behaviour is chosen by mode. Mode 1 offers overview, wallpaper,
 * widget and settings actions on the host view and runs them through the Launcher found from the
 * host's context. Mode 0 drops every accessibility event the host sends. Any other mode keeps the
 * platform defaults in each method.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public final class LauncherAccessibilityDelegate extends View.AccessibilityDelegate {

    public final int mode;

    public LauncherAccessibilityDelegate(int mode) {
        this.mode = mode;
    }

    private void handleViewEvent(int eventType, View host) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Super runs first in both branches, so the standard node info is filled in before any
        // custom actions are added.
        switch (mode) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                Context context = host.getContext();
                // Each action uses its label's string resource id as the action id, so
                // performAccessibilityAction can match on the same ids.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.accessibility_action_overview, context.getText(R.string.accessibility_action_overview)));
                // The wallpaper action is offered only when Utilities.isWallpaperAllowed returns
                // true for this context.
                if (Utilities.isWallpaperAllowed(context)) {
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.wallpaper_button_text, context.getText(R.string.wallpaper_button_text)));
                }
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.widget_button_text, context.getText(R.string.widget_button_text)));
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.settings_button_text, context.getText(R.string.settings_button_text)));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (mode) {
            case 1:
                // An id not matched below falls through to the default handling, which decides the
                // return value; a matched action returns true.
                Launcher launcher = Launcher.getLauncher(host.getContext());
                if (action == R.string.accessibility_action_overview) {
                    launcher.showOverviewMode(false);
                } else if (action == R.string.wallpaper_button_text) {
                    launcher.onClickWallpaperPicker(host);
                } else if (action == R.string.widget_button_text) {
                    launcher.onClickAddWidgetButton(host);
                } else if (action == R.string.settings_button_text) {
                    launcher.onClickSettingsButton(host);
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
                return true;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        switch (mode) {
            // Mode 0 returns without calling super, so no event from the host is sent.
            case 0:
                return;
            default:
                super.sendAccessibilityEvent(host, eventType);
                return;
        }
    }
}
