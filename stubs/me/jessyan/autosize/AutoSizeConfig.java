package me.jessyan.autosize;

/**
 * Stand-in for the AutoSize screen-adaptation library: its settings, here only the listener of
 * the adaptations. Nothing in this build adapts a screen, so the listener is kept but not called.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();
    private onAdaptListener listener;

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }
}
