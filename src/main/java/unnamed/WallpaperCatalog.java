package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.SectionView;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The recommended wallpapers of the icon customization: the built-in thumbnails
 * (internalThumbnailIds) and the online ones (onlineUrls; ConfigInitializer fills both). A pick
 * (setWallpaper) waits as pendingWallpaper until Apply asks where to set it.
 */
public final class WallpaperCatalog implements SectionController {
    public static final ArrayList<Integer> internalThumbnailIds = new ArrayList<>();
    public static final ArrayList<String> onlineUrls = new ArrayList<>();
    /** The wallpapers that the icon pack section's colour tabs stand for. */
    public static final ArrayList<Uri> wallpaperUris = new ArrayList<>();

    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final ProviderViewModel providerViewModel;
    public final WallpaperViewModel wallpaperViewModel;
    public final AppBarOffsetListener offsetListener;
    /** The wallpaper picked (a URL, a drawable id or a wallpaper info), set on Apply. */
    public Object pendingWallpaper;
    public Object currentWallpaper;
    public RecyclerView listView;

    public WallpaperCatalog(FragmentActivity activity, LifecycleOwner lifecycleOwner, ProviderViewModel providerViewModel,
            WallpaperViewModel wallpaperViewModel, AppBarOffsetListener offsetListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.providerViewModel = providerViewModel;
        this.wallpaperViewModel = wallpaperViewModel;
        this.offsetListener = offsetListener;
    }

    public void setWallpaper(Object wallpaper) {
        pendingWallpaper = wallpaper;
        if (listView != null) {
            listView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        SectionView view = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_back_section_view, null);
        listView = view.findViewById(R.id.icon_back_rv);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_mask_layout_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = holder.itemView.findViewById(R.id.image_view);
                Object wallpaper;
                if (position < internalThumbnailIds.size()) {
                    wallpaper = internalThumbnailIds.get(position);
                    image.setImageResource((Integer) wallpaper);
                } else {
                    wallpaper = onlineUrls.get(position - internalThumbnailIds.size());
                    Request.Companion.loadImage(context, image, null, (String) wallpaper, R.drawable.ic_place_hold, null);
                }
                holder.itemView.setSelected(wallpaper.equals(pendingWallpaper));
                holder.itemView.setOnClickListener(v -> setWallpaper(wallpaper));
            }

            @Override
            public int getItemCount() {
                return internalThumbnailIds.size() + onlineUrls.size();
            }
        });
        return view;
    }
}
