/*
 * Implements SetDefaultLauncherDialog's go-button callback; calling onGoButtonClick throws a
 * NullPointerException.
 */
package launcher.note10.launcher.widget.custom;

import launcher.note10.launcher.dialog.SetDefaultLauncherDialog;

class ClearViewIconCircle$3 implements SetDefaultLauncherDialog.OnGoButtonOnclickListener {
  ClearViewIconCircle$3() {
  }
  
  @Override
  public final void onGoButtonClick() {
    throw null;
  }
}
