/*
 * Single-method callback that receives a Point and can be used as a lambda target.
 */
package unnamed;

import android.graphics.Point;

public interface PointConsumer {
  void accept(Point paramPoint);
}
