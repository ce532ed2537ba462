/*
 * Click handler for the hold-background guide cling: it dismisses that cling, records it as shown,
 * and then looks for a shortcut icon to point the next cling at. It scans the workspace's shortcut
 * and widget containers for the first BubbleTextView whose ShortcutInfo intent data has a
 * particular host; Utilities.IS_3D_LAUNCHER decides which host. The found view, or null, is stored
 * on the Launcher. If a view was found and the long-click cling is still due, that cling is shown
 * at the icon and wired to Launcher$11; if no view was found, the launcher's cling-showing flag is
 * cleared.
 */
package launcher.note10.launcher;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Iterator;

import launcher.note10.launcher.desktopguide.Cling;

import unnamed.PrefsHelper;

    final class Launcher$10 implements android.view.View.OnClickListener {
        /**
         * The hold-background cling that this listener hides when clicked.
         */
        final Cling cling;
        final Launcher owner;

        public Launcher$10(Launcher launcher, Cling cling) {
            owner = launcher;
            this.cling = cling;
        }

        @Override
        public final void onClick(View view) {
            Launcher.onHoldBackgroundClingDismissed();
            Launcher launcher = owner;
            // Writing false here keeps the hold-background cling from being shown again on later
            // runs.
            PrefsHelper.getInstance(launcher).putBoolean(PrefsHelper.getPrefsName(launcher), "pref_first_run_show_hold_background_cling", false);
            cling.setVisibility(View.GONE);
            Iterator<ShortcutAndWidgetContainer> iterator = launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)
                    .iterator();
            BubbleTextView foundView = null;
            // Stops at the first matching shortcut icon across all containers.
            outer:
            while (iterator.hasNext()) {
                ViewGroup group = iterator.next();
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = group.getChildAt(i);
                    // The tag is checked for null and for its type before the cast, so icons
                    // tagged with other item kinds are skipped.
                    if (childAt instanceof BubbleTextView && childAt.getTag() != null
                            && childAt.getTag() instanceof ShortcutInfo) {
                        ShortcutInfo info = (ShortcutInfo) childAt.getTag();
                        Intent intent = info.intent;
                        // Shortcuts without an intent or without intent data are skipped, so
                        // getData().getHost() is never called on null.
                        if (intent != null && intent.getData() != null) {
                            boolean z = Utilities.IS_3D_LAUNCHER;
                            Intent intent2 = info.intent;
                            if (z) {
                                if (TextUtils.equals(
                                        intent2.getData().getHost(), "shortcut_theme")) {
                                    foundView = (BubbleTextView) childAt;
                                    break outer;
                                }
                            } else if (TextUtils.equals(
                                    intent2.getData().getHost(), "shortcut_launcher_setting")) {
                                foundView = (BubbleTextView) childAt;
                                break outer;
                            }
                        }
                    }
                }
            }
            // The search result is handed to the Launcher even when it is null; the check below
            // reads it back from there.
            Launcher.setLongClickClingView(launcher, foundView);
            if (Launcher.getLongClickClingView(launcher) != null) {
                View launcherView = Launcher.getLongClickClingView(launcher);
                // The flag is read from the default shared preferences and defaults to true, so on
                // a first run the cling is due.
                if (PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getBoolean("pref_first_run_show_long_click_icon_cling", true)) {
                    Cling longClickCling = (Cling) launcher.findViewById(R.id.cling_long_click_icon);
                    if (longClickCling != null) {
                        longClickCling.bringToFront();
                        longClickCling.setVisibility(View.VISIBLE);
                        longClickCling.updateTouchLocation(launcher, launcherView);
                        // Marks the long-click cling as shown, then wires its button to
                        // Launcher$11, which hides the cling and carries on with the first-run
                        // flow.
                        PrefsHelper.getInstance(launcher).putBoolean(PrefsHelper.getPrefsName(launcher), "pref_first_run_show_long_click_icon_cling", false);
                        ((Button) longClickCling.findViewById(R.id.cling_button))
                                .setOnClickListener(new Launcher$11(owner, longClickCling));
                    }
                }
                return;
            }
            // Reached only when no matching icon exists, so the long-click cling is skipped and
            // the cling sequence ends here.
            launcher.isClingShowing = false;
        }
    }
