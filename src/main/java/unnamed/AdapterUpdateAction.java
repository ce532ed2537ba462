/*
 * Callback bound to a DecorationFragment, where the mode picks one of two actions on invoke. Mode
 * 0 takes a list and submits the fragment's existing decorations followed by that list to the
 * decoration adapter. Any other mode takes a NameChoice, renames the fragment's editing item,
 * applies changes through the fragment's context and refreshes the items adapter. Both paths
 * return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ListAdapter;

import com.galnerel.edit.studio.MainActivity;

import java.util.Objects;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class AdapterUpdateAction implements Callback {

    public final int mode;
    public final DecorationFragment fragment;

    public AdapterUpdateAction(DecorationFragment decorationFragment, int n) {
        this.mode = n;
        this.fragment = decorationFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Every mode other than 0 falls to the rename branch, so 1, 2 or -1 all behave alike.
        switch (this.mode) {
            case 0: {
                List list = (List) object;
                Objects.toString(list);
                ListAdapter listAdapter = this.fragment.decorationAdapter;
                // The adapter must be set before a mode-0 invoke; otherwise throwUninitialized is
                // called with the field name.
                if (listAdapter == null) {
                    CommonUtils.throwUninitialized("decorationAdapter");
                    throw null;
                }
                ArrayList oldList = this.fragment.decorations;
                list.getClass();
                // Order matters: the fragment's decorations come first, then the incoming items,
                // so 2 decorations plus 3 items submit 5 entries.
                listAdapter.submitList(CollectionUtils.concat(oldList, list));
                return Unit.INSTANCE;
            }
            default: {
                NameChoice choice = (NameChoice) object;
                choice.getClass();
                this.fragment.getEditingItem().setName(choice.name);
                int activeMode = MainActivity.activeMode;
                Context context = this.fragment.requireContext();
                context.getClass();
                Helpers.applyChanges(context);
                // Runs after applyChanges and redraws every row so the new name shows.
                this.fragment.getItemsAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
