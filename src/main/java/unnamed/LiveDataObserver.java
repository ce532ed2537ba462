package unnamed;

import androidx.lifecycle.Observer;

import launcher.note10.launcher.widget.custom.ComposeWidgetWrapView;

/** Hears a LiveData's values; kind 1 (and any other): a compose widget's span, which resizes its wrapper. */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ComposeWidgetWrapView.updateSpan((ComposeWidgetWrapView) target, (SpanInfo) value);
    }
}
