package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** The base of the in-launcher widget views; a subclass names itself by getTitle or getWidgetName. */
public abstract class BaseContainerView extends FrameLayout {
    public final LayoutInflater inflater;

    public BaseContainerView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /** The widget's name, shown as its title. */
    public String getTitle() {
        return getWidgetName();
    }

    public String getWidgetName() {
        return "";
    }
}
