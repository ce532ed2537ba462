package unnamed;

import android.view.View;
import android.widget.AdapterView;

import launcher.note10.launcher.FunctionSelectActivity;

/** A tap on a function in the list asks whether to add it to the desktop. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final FunctionSelectActivity activity;

    public ItemClickListener(FunctionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FunctionSelectActivity.showAddDialog(activity, position);
    }
}
