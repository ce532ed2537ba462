package com.android.customization.model.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.ColorSet;
import unnamed.ColorSetListener;
import unnamed.OptionManager;
import unnamed.OptionSelectionHolder;
import unnamed.SectionController;
import unnamed.SectionOption;
import unnamed.TaskDispatcher;

/**
 * A section of option tiles (colours, icon packs): the options it shows, those picked
 * (selectedOptions; ClickDispatcher 5 changes them), and the page whose tile was clicked last.
 * A change of selection reaches onSelectionChanged 100 ms later (TaskDispatcher 1).
 */
public abstract class ColorOptionsController implements SectionController {
    /** The option clicked last, shared by all sections: a second click on it does nothing. */
    public static Object lastSelectedOption;

    public final Context context;
    public final ArrayList selectedOptions = new ArrayList();
    public Object defaultOption;
    public boolean singleSelection = true;
    public ColorSet currentColorSet;

    public ColorOptionsController(Context context) {
        this.context = context;
    }

    /** The manager whose state tells which option is active. */
    public abstract OptionManager getOptionManager();

    /** The selection changed on colorSet (previousSet held the earlier one): show it. */
    public abstract void onSelectionChanged(ColorSet colorSet, ColorSet previousSet);

    /** A page of options as a ColorSet heard by this section. */
    public ColorSet newColorSet(List options, int kind) {
        ColorSet colorSet = new ColorSet();
        colorSet.options.addAll(options);
        colorSet.listeners.add(new ColorSetListener(this, colorSet, kind));
        return colorSet;
    }

    /** The tiles of one ColorSet: each drawn by its option, activated when picked. */
    public final class TileAdapter extends RecyclerView.Adapter<OptionSelectionHolder> {
        public final ColorSet colorSet;

        public TileAdapter(ColorSet colorSet) {
            this.colorSet = colorSet;
        }

        @Override
        public int getItemViewType(int position) {
            return ((SectionOption) colorSet.options.get(position)).getLayoutResId();
        }

        @Override
        public OptionSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View tile = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new OptionSelectionHolder(tile, colorSet);
        }

        @Override
        public void onBindViewHolder(OptionSelectionHolder holder, int position) {
            SectionOption option = (SectionOption) colorSet.options.get(position);
            holder.itemView.setActivated(selectedOptions.contains(option));
            option.bindThumbnailTile(holder.itemView);
            holder.itemView.setOnClickListener(new ClickDispatcher(5, holder, option));
        }

        @Override
        public int getItemCount() {
            return colorSet.options.size();
        }
    }
}
