/*
 * Turns one touch sequence into a fling direction reported to a Workspace. Each event is fed to a
 * VelocityTracker obtained on first use. On ACTION_UP the velocity is classified and passed to
 * OnFling, and the tracker is recycled so the next sequence starts fresh. Nothing is reported
 * until setListener has been called.
 */
package launcher.note10.launcher.gesture;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import launcher.note10.launcher.Workspace;

public final class FlingGesture
{
  private VelocityTracker mVelocityTracker = null;
  private Workspace mListener = null;
  private final int mMaximumVelocity = ViewConfiguration.getMaximumFlingVelocity();

  public final void ForwardTouchEvent(MotionEvent motionEvent) {
    if (this.mVelocityTracker == null)
      this.mVelocityTracker = VelocityTracker.obtain();
    this.mVelocityTracker.addMovement(motionEvent);
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      // Units of 1000 give pixels per second, capped at the system's maximum fling speed.
      this.mVelocityTracker.computeCurrentVelocity(1000, this.mMaximumVelocity);
      int xVelocity = (int)this.mVelocityTracker.getXVelocity();
      int yVelocity = (int)this.mVelocityTracker.getYVelocity();
      int direction = 0;
      if (this.mListener != null)
      {
        // Vertical speed must dominate and exceed 200 px/s: y=650, x=100 gives 4; y=-300, x=500
        // gives 0, which is still reported.
        if ((Math.abs(yVelocity) > Math.abs(xVelocity)) && (yVelocity > 200))
          direction = 4;//swipe down
        else if ((Math.abs(yVelocity) > Math.abs(xVelocity)) && (yVelocity < -200))
          direction = 3;//swipe up
        this.mListener.OnFling(direction);
      }
      if (this.mVelocityTracker != null) {
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
      }
    }
  }

  public final void setListener(Workspace workspace) {
    this.mListener = workspace;
  }
}
