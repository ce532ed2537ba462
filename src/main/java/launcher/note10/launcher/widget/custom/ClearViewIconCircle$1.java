/*
 * Click listener for the boost widget's loading circle; its onClick performs no action.
 */
package launcher.note10.launcher.widget.custom;

import android.view.View;

class ClearViewIconCircle$1 implements View.OnClickListener {
  public ClearViewIconCircle$1() {
  }
  
  @Override
  public final void onClick(View paramView) {}
}
