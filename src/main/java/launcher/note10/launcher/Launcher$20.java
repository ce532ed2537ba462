/*
 * Overview-button click listener that routes a click to one of three Launcher handlers according
 * to buttonType, and passes a mapped value to the superclass.
 */
package launcher.note10.launcher;

import android.view.View;

    final class Launcher$20 extends OverviewButtonClickListener {
        public final int buttonType;
        final Launcher owner;

        public Launcher$20(int buttonType, Launcher launcher) {
            // Maps buttonType to the superclass argument: 1 gives 4, 2 gives 0, and any other
            // type, such as 0, gives 3.
            super(buttonType == 1 ? 4 : buttonType == 2 ? 0 : 3);
            this.buttonType = buttonType;
            owner = launcher;
        }

        @Override
        public final void handleViewClick(View view) {
            int buttonType = this.buttonType;
            Launcher launcher = owner;
            // Type 0 opens the wallpaper picker and type 1 the settings. Any other value, such as
            // 2, calls the effect handler with the Launcher's stored effect button, not with the
            // clicked view.
            switch (buttonType) {
                case 0:
                    launcher.onClickWallpaperPicker(view);
                    return;
                case 1:
                    launcher.onClickSettingsButton(view);
                    return;
                default:
                    launcher.onClickEffectButton(Launcher.getEffectButton(launcher));
                    return;
            }
        }
    }
