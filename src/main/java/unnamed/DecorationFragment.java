package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Decoration;

import java.io.File;
import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The decoration sheet of the icon studio: the images under icon_studio/decoration that the
 * project draws over its icons; a tap picks one to edit (editingItem).
 */
public final class DecorationFragment extends DimlessBottomSheetFragment {
    public final ArrayList decorations = new ArrayList();
    public ListAdapter decorationAdapter;
    public Decoration editingItem;
    public RecyclerView.Adapter itemsAdapter;

    public Decoration getEditingItem() {
        return editingItem;
    }

    public RecyclerView.Adapter getItemsAdapter() {
        return itemsAdapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DecorationEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_decoration_config_bottom_container, container, false);
        File dir = new File(MainActivity.studioDir(inflater.getContext()), "decoration");
        File[] files = dir.listFiles(new ImageFileFilter(1));
        ArrayList names = new ArrayList();
        if (files != null) {
            for (File file : files) {
                names.add(new Decoration(file.getName()));
            }
        }
        decorationAdapter = new DecorationListAdapter(dir);
        itemsAdapter = decorationAdapter;
        binding.decorationList.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.decorationList.setAdapter(decorationAdapter);
        new AdapterUpdateAction(this, 0).invoke(names);
        return binding.getRoot();
    }

    /** The decoration images of the folder. */
    final class DecorationListAdapter extends ListAdapter<Decoration, RecyclerView.ViewHolder> {
        final File dir;

        DecorationListAdapter(File dir) {
            super(new DiffUtil.ItemCallback<Decoration>() {
                @Override
                public boolean areItemsTheSame(@NonNull Decoration a, @NonNull Decoration b) {
                    return a.getName().equals(b.getName());
                }

                @Override
                public boolean areContentsTheSame(@NonNull Decoration a, @NonNull Decoration b) {
                    return a.getName().equals(b.getName()) && a.getEnabled() == b.getEnabled();
                }
            });
            this.dir = dir;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_mask_layout_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Decoration decoration = getItem(position);
            ((ImageView) holder.itemView.findViewById(R.id.image_view))
                    .setImageBitmap(BitmapFactory.decodeFile(new File(dir, decoration.getName()).getAbsolutePath()));
            holder.itemView.setSelected(decoration == editingItem);
            holder.itemView.setOnClickListener(v -> {
                editingItem = decoration;
                notifyDataSetChanged();
            });
        }
    }

    /** Where DecorationAdapter looks a decoration up first (the app's own drawables). */
    public IconPackManager getIconPackManager() {
        return IconPackManager.get(requireContext());
    }
}
