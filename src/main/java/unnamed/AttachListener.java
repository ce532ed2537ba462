package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

/** An app cell left the screen before its icon was drawn: the drawing stops. */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Job job;
    public final IconPreviewViewHolder holder;

    public AttachListener(Job job, IconPreviewViewHolder holder) {
        this.job = job;
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        job.cancel(null);
        view.removeOnAttachStateChangeListener(this);
    }
}
