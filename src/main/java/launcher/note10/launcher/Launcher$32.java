/*
 * Runnable that refreshes a BubbleTextView's icon from the captured shortcut's bitmap and then
 * writes the value 4 under pref_effect_version in the launcher's prefs. Views of other types are
 * left alone, but the preference is written anyway.
 */
package launcher.note10.launcher;

import android.view.View;

import unnamed.PrefsHelper;

    final class Launcher$32 implements Runnable {
        final ShortcutInfo tag;
        final View view;
        final Launcher owner;

        public Launcher$32(Launcher launcher, View view, ShortcutInfo info) {
            owner = launcher;
            this.view = view;
            tag = info;
        }

        @Override
        public final void run() {
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).setIcon(tag.iconBitmap);
            }
            Launcher launcher = owner;
            PrefsHelper.getInstance(launcher).putInt(4, PrefsHelper.getPrefsName(launcher), "pref_effect_version");
        }
    }
