/*
 * Data-binding holder for a layout with two analog clocks inside a constraint layout. The
 * constructor hands the inflated view to ViewDataBinding and keeps the three child views as public
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetBinding extends ViewDataBinding {
  public static final int NONE_FLAG = 0;

  public final AnalogClock hourClock;
  public final AnalogClock minuteClock;
  public final ConstraintLayout root;
  
  public ClockWidgetBinding(DataBindingComponent bindingComponent, View view, AnalogClock hourClock, AnalogClock minuteClock, ConstraintLayout root) {
    // NONE_FLAG (0) is passed as the observable field count, so this binding tracks no data
    // variables.
    super(bindingComponent, view, NONE_FLAG);
    this.hourClock = hourClock;
    this.minuteClock = minuteClock;
    this.root = root;
  }
}
