package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data-binding runtime (not served; only databinding-common is): maps a layout
 * id and its inflated views to the binding made for that layout.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId over view, or null when this mapper doesn't know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", 0 when unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a binding variable id, null when unknown. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the libraries whose layouts this one uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
