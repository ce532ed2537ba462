/*
 * Seek bar listener that drives a BaseRecyclerViewScrubber. Touch start and stop toggle scrubbing,
 * which pops the scrubber's popup view in or schedules it out. Each progress change made by the
 * user posts two messages to the scrubber's handler. The first is 1001, carrying the new progress,
 * the bar width and the previous progress. The second is 1000, carrying the position that
 * sections.mapIndex derives from the previous and new progress. lastProgress carries the value
 * from one call to the next.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

public final class ScrubberSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final BaseRecyclerViewScrubber scrubber;
   public boolean tracking;
   public boolean showing;
   public int lastProgress;

   public ScrubberSeekListener(BaseRecyclerViewScrubber scrubber) {
      this.scrubber = scrubber;
      this.tracking = false;
      this.showing = false;
      // -1 means no progress has been seen yet, so the first mapIndex call receives -1 as the
      // previous value.
      this.lastProgress = -1;
   }

   /**
    * ViewPropertyAnimator starts on its own without an explicit start, so the fade and shrink
    * begin after 200 ms and last 150 ms. Nothing happens if the popup view is absent.
    */
   public final void hideView() {
      if (this.scrubber.popupView == null) {
         return;
      }

      (this.scrubber.popupView).
         animate().
         alpha(0.0F).
         scaleX(0.0F).
         scaleY(0.0F).
              setStartDelay(200L).
              setDuration(150L).
              setListener(new ScrubberAnimatorListener(this, 0));
   }

   public final void setScrubbing(boolean isScrubbing) {
      tracking = isScrubbing;
      BaseRecyclerViewScrubber owner = this.scrubber;
      if (owner.popupView != null) {
         // Cancels any running or pending hide first. It then sets the pivot at the horizontal
         // center and at 90% of the height, so the popup grows from near its bottom.
         if (this.tracking) {
            (owner.popupView).animate().cancel();
            (owner.popupView).setPivotX((this.scrubber.popupView).getMeasuredWidth() / 2);
            (owner.popupView).setPivotY((this.scrubber.popupView).getMeasuredHeight() * 0.9F);
            (owner.popupView).setAlpha(0.0F);
            (owner.popupView).setScaleX(0.0F);
            (owner.popupView).setScaleY(0.0F);
            (owner.popupView).setVisibility(View.VISIBLE);
            this.showing = true;
            (owner.popupView).animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(0L).setDuration(60L).setListener(new AnimatorEndListener(this, 1)).start();
         } else if (!this.showing) {
            this.hideView();
         }
      }
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      BaseRecyclerViewScrubber owner = this.scrubber;
      Handler handler = owner.handler;
      // Progress changes made in code, or a scrubber without a target view or sections, send
      // nothing and leave lastProgress unchanged.
      if (owner.pagedView != null || owner.recyclerView != null) {
         if (owner.sections != null && fromUser) {
            int width = seekBar.getWidth();
            int previous = this.lastProgress;
            Message message = handler.obtainMessage(1001);
            message.what = 1001;
            message.arg1 = progress;
            message.arg2 = width;
            // Boxed as an Integer; on the first user change this is -1.
            message.obj = previous;
            handler.sendMessage(message);

            int position = owner.sections.mapIndex(this.lastProgress, progress);
            Message positionMessage = handler.obtainMessage(1000);
            positionMessage.what = 1000;
            positionMessage.arg1 = position;
            handler.sendMessage(positionMessage);
            // Updated only after mapping, so mapIndex always sees the old and new values
            // together.
            this.lastProgress = progress;
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      this.setScrubbing(true);
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      seekBar.getProgress();
      this.setScrubbing(false);
   }
}
