/*
 * Declares the search screen binding: non-null fields for the query box and the results list, and
 * a static inflate that builds the binding from the search layout.
 */
package launcher.note10.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

public abstract class SettingSearchLayoutBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    @NonNull
    public final EditText search;
    @NonNull
    public final RecyclerView searchRv;

    public SettingSearchLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , EditText search
        , RecyclerView searchRv
    ) {
        super(_bindingComponent, _root, 0);
        this.search = search;
        this.searchRv = searchRv;
    }

    public static SettingSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the layout must resolve to a subclass of it
        // or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.setting_search_layout, root, attachToRoot);
    }
}
