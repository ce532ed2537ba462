package launcher.note10.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import unnamed.TaskDispatcher2;

/**
 * The widget picker as the launcher shows it, over the whole screen: each time it is filled it
 * comes back to its first row and takes the focus, once laid out (TaskDispatcher2 7).
 */
public class WidgetsFullSheet extends WidgetsContainerView {
    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWidgets(List<?> installed) {
        super.setWidgets(installed);
        post(new TaskDispatcher2(this, 7));
    }

    public static void onDelayedRun(WidgetsFullSheet sheet) {
        sheet.setSelection(0);
        sheet.requestFocus();
    }
}
