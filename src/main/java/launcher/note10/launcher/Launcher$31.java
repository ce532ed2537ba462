/*
 * Runnable that records open_toolbox as true in the launcher.pref.launcher.prefs store. Then, if
 * the captured view is a BubbleTextView, it sets that view's icon from the shortcut's icon bitmap;
 * views of other types are left unchanged.
 */
package launcher.note10.launcher;

import android.view.View;

import unnamed.PrefsHelper;

    final class Launcher$31 implements Runnable {
        final ShortcutInfo tag;
        final View view;
        final Launcher owner;

        public Launcher$31(Launcher launcher, View view, ShortcutInfo info) {
            owner = launcher;
            this.view = view;
            tag = info;
        }

        @Override
        public final void run() {
            PrefsHelper.getInstance(owner).putBoolean("launcher.pref.launcher.prefs", "open_toolbox", true);
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).setIcon(tag.iconBitmap);
            }
        }
    }
