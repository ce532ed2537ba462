package com.galdevel;

/** The offer's click link is resolved: its call-to-action button can be pressed again. */
public final class ResolvedUrlRunnable implements Runnable {
    final RecommendClickListener.ClickCallback callback;

    public ResolvedUrlRunnable(RecommendClickListener.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RecommendClickListener listener = callback.getListener();
        if (listener.button != null) {
            listener.button.setEnabled(true);
        }
    }
}
