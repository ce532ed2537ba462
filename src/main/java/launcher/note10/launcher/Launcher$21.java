/*
 * Overview-button click listener for two buttons: type 0 goes to the add-widget handler, and any
 * other type goes to the home-page handler.
 */
package launcher.note10.launcher;

import android.view.View;

    final class Launcher$21 extends OverviewButtonClickListener {
        public final int buttonType;
        final Launcher owner;

        public Launcher$21(int buttonType, Launcher launcher) {
            // Type 1 passes 0 to the superclass, and every other type, including 0, passes 2.
            super(buttonType == 1 ? 0 : 2);
            this.buttonType = buttonType;
            owner = launcher;
        }

        @Override
        public final void handleViewClick(View view) {
            int buttonType = this.buttonType;
            Launcher launcher = owner;
            switch (buttonType) {
                case 0:
                    launcher.onClickAddWidgetButton(view);
                    return;
                default:
                    launcher.onClickHomePageButton(view);
                    return;
            }
        }
    }
