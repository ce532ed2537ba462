package unnamed;

import com.android.customization.model.color.ColorOptionsController;

import android.view.View;
import android.view.ViewGroup;

/**
 * A Runnable over up to three values, its kind picking the work. Each case comes with the class
 * that it runs on.
 */
public final class TaskDispatcher implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskDispatcher(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                // A finished guide page leaves its parent.
                ((ViewGroup) this.second).removeView((View) this.first);
                return;
            case 1:
                // A tile of a customization section was picked (ClickDispatcher 5).
                ((ColorOptionsController) this.first).onSelectionChanged((ColorSet) this.second, (ColorSet) this.third);
                return;
            default:
                return;
        }
    }
}
