package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.Gson;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The stroke and shape section: the icon outline (StrokeColorAdapter; IconStrokeClickListener
 * sets strokeOption) and the icon shape (shapeOptions, the launcher's icon_shape_* masks). Each
 * change is previewed through the provider's preview rows; the fragment's Apply writes
 * strokeOption and selectedShapes for good.
 */
public final class ThemePreviewHolder implements SectionController {
    public static final String[] SHAPES = {"circle", "squircle", "square", "teardrop", "hexagon"};

    public final IconShapeStore store;
    public final WallpaperViewModel wallpaperViewModel;
    public IconStrokeOption strokeOption = new IconStrokeOption();
    /** The stroke as the preview draws it (the same option). */
    public IconStrokeOption iconConfig = strokeOption;
    public final ArrayList shapeOptions = new ArrayList();
    public final ArrayList selectedShapes = new ArrayList();
    /** The stroke tile picked (StrokeColorAdapter draws it selected). */
    public int selectedIndex;
    public int selectedPosition;
    /** Set while the section listens for the themed-icon state (TypedHolder). */
    public Object callback;
    public SectionView view;
    public SectionView owner;
    public RecyclerView strokeList;
    public RecyclerView shapeList;

    public ThemePreviewHolder(IconShapeStore store, WallpaperViewModel wallpaperViewModel) {
        this.store = store;
        this.wallpaperViewModel = wallpaperViewModel;
        shapeOptions.add(new IconShapeOption("Default", ""));
        for (String shape : SHAPES) {
            shapeOptions.add(new IconShapeOption(shape, shape));
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        view = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_stroke_section_view, null);
        owner = view;
        String saved = IconStrokeHolder.getInstance(context).accessor == null ? null
                : new ProviderStore(context, "icon_stroke_name").read();
        try {
            IconStrokeOption applied = new Gson().fromJson(saved, IconStrokeOption.class);
            if (applied != null) {
                strokeOption = applied;
                iconConfig = applied;
            }
        } catch (RuntimeException ignored) {
            // an unreadable stroke leaves the default one
        }
        strokeList = view.findViewById(R.id.stroke_rv);
        strokeList.setLayoutManager(new GridLayoutManager(context, 4));
        strokeList.setAdapter(new StrokeColorAdapter(this, context));
        shapeList = view.findViewById(R.id.shape_rv);
        shapeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        shapeList.setAdapter(new ShapeAdapter());
        return view;
    }

    /** Previews strokeOption (the provider's "icon_stroke_name_preview"). */
    public static void apply(ThemePreviewHolder holder) {
        holder.selectedPosition = holder.selectedIndex;
        ProviderStore strokeStore = new ProviderStore(holder.store.context, "icon_stroke_name");
        strokeStore.writeAsync(new Gson().toJson(holder.strokeOption), new DispatcherKey(20));
        if (holder.strokeList != null) {
            holder.strokeList.getAdapter().notifyDataSetChanged();
        }
    }

    /** The stroke colour was picked in the colour picker: preview it again. */
    public static void refresh(ThemePreviewHolder holder) {
        holder.strokeOption = holder.iconConfig;
        apply(holder);
    }

    /** The shapes as a row of names; the picked one is selected. */
    final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_text_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconShapeOption shape = (IconShapeOption) shapeOptions.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text)).setText(shape.title);
            // The shape: the part that the mask (none for Default) leaves open, in the text's colour.
            ImageView icon = holder.itemView.findViewById(R.id.icon);
            icon.setImageResource(icon.getResources().getIdentifier("icon_shape_" + shape.shapeName, "drawable", icon.getContext().getPackageName()));
            icon.setColorFilter(0xFF202124, PorterDuff.Mode.SRC_OUT);
            holder.itemView.setSelected(selectedShapes.contains(shape));
            holder.itemView.setOnClickListener(v -> {
                selectedShapes.clear();
                selectedShapes.add(shape);
                store.preview = true;
                store.apply(selectedShapes, new DispatcherKey(20));
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return shapeOptions.size();
        }
    }
}
