/*
 * Binding for an icon-decoration layout with two containers, each holding four image views. One
 * flag word tracks pending work: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it without binding any data, and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import launcher.note10.launcher.R;

public final class IconDecorBinding extends GeneratedBindingBase {
  /**
   * View ids map to indexes 1 through 10; the two containers take 1 and 6, and their four images
   * follow each one.
   */
  public static final SparseIntArray idToIndex;
  public long flags;

  static {
    var map = new SparseIntArray();
    map.put(R.id.dec_container_1, 1);
    map.put(R.id.dec_1_iv_1, 2);
    map.put(R.id.dec_1_iv_2, 3);
    map.put(R.id.dec_1_iv_3, 4);
    map.put(R.id.dec_1_iv_4, 5);
    map.put(R.id.dec_container_2, 6);
    map.put(R.id.dec_2_iv_1, 7);
    map.put(R.id.dec_2_iv_2, 8);
    map.put(R.id.dec_2_iv_3, 9);
    map.put(R.id.dec_2_iv_4, 10);
    idToIndex = map;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      flags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (flags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      flags = 1L;
    }
    requestRebind();
  }

  public IconDecorBinding(DataBindingComponent bindingComponent, View view,
                          ConstraintLayout dec1,
                          ConstraintLayout dec2) {
    super(bindingComponent, view, dec1, dec2);
  }
}
