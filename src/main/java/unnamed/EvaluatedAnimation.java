/*
 * Animation value that holds no frames and always yields the value provider's answer for one fixed
 * value, passed as both arguments, whatever the progress or frame.
 */
package unnamed;

import java.util.Collections;

public final class EvaluatedAnimation extends Page {
    public final Object value;

    public EvaluatedAnimation(ValueProvider valueProvider, Object value) {
        super(Collections.EMPTY_LIST);
        setValueCallback(valueProvider);
        this.value = value;
    }

    @Override
    public final Object computeValue() {
        ValueProvider valueProvider = this.valueProvider;
        Object value = this.value;
        return valueProvider.provide(value, value);
    }

    @Override
    public final float getMaxProgress() {
        return 1.0f;
    }

    /**
     * Ignores both the frame and the fraction, so every progress point maps to the same computed
     * value.
     */
    @Override
    public final Object interpolate(AnimationFrame frame, float f) {
        return computeValue();
    }

    @Override
    public final void notifyListeners() {
        if (this.valueProvider != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }
}
