/*
 * Grid adapter for wallpaper thumbnails. Each cell is sized from the screen's shorter side and the
 * configured column count. A cell's image comes from the first source that works: the in-memory
 * LRU cache keyed by image URL, the local file decoded directly, or Glide loading the URL. A
 * placeholder drawable is shown when none of these yields an image or loading throws. Each cell
 * gets a kind-3 ClickListener carrying this adapter and its wallpaper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;

public final class WallpaperLatestAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
    public final int itemWidth;
    public final int itemHeight;

    public final PlaceholderDrawable placeholderDrawable;
    /**
     * LruCache's default sizeOf counts each entry as one, so at most 12 decoded bitmaps are kept,
     * whatever their byte size.
     */
    public final LruCache bitmapCache;

    public WallpaperLatestAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.placeholderDrawable = new PlaceholderDrawable(context);

        int min = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        int integer = context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Example: a 1080 px shorter side, 3 columns and 24 px padding give (1080 − 4×24) / 3 =
        // 328 px wide, and a height of 328 × 1.78 = 583 px after truncation.
        this.itemWidth = (min - ((integer + 1) * dimensionPixelSize)) / integer;
        this.itemHeight = (int) (itemWidth * 1.78f);
        this.inflater = LayoutInflater.from(context);
        this.bitmapCache = new LruCache<>(12);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The cache key is the URL of the item at position, which matches wallpaper when called from
     * onBindViewHolder. A file that fails to decode is deleted, so a later bind of that cell falls
     * through to loading the URL.
     */
    public final void loadBitmapFromFile(ImageView imageView, StoreWallpaperInfo wallpaper, int position) {
        Bitmap bitmap = null;
        PlaceholderDrawable placeholderDrawable = this.placeholderDrawable;
        try {
            String localPath = wallpaper.localPath;
            LruCache lruCache = this.bitmapCache;
            String cacheKey = ((StoreWallpaperInfo) this.items.get(position)).imageUrl;
            Bitmap cached = cacheKey != null ? (Bitmap) lruCache.get(cacheKey) : null;
            if (cached == null) {
                Bitmap decoded = BitmapFactory.decodeFile(localPath);
                if (decoded == null) {
                    // The file could not be decoded, so drop it
                    try {
                        new File(localPath).delete();
                    } catch (Exception ignored) {
                    }
                } else {
                    if (cacheKey != null) {
                        lruCache.put(cacheKey, decoded);
                    }
                    bitmap = decoded;
                }
            } else {
                bitmap = cached;
            }
            if (bitmap == null) {
                imageView.setImageDrawable(placeholderDrawable);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError it requests a collection and shows the placeholder instead of
            // letting the error escape.
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        StoreWallpaperInfo wallpaper = (StoreWallpaperInfo) this.items.get(position);
        ImageView imageView = wallpaperViewHolder.imageView;
        PlaceholderDrawable placeholderDrawable = this.placeholderDrawable;

        try {
            // Clearing Glide's pending request on this view first stops an earlier load from
            // overwriting the cached or file image about to be set on a recycled holder.
            Glide.with(this.context).clear(imageView);
            String imageUrl = wallpaper.imageUrl;
            Bitmap bitmap = null;
            if (imageUrl != null) {
                bitmap = (Bitmap) this.bitmapCache.get(imageUrl);
            }
            if (bitmap == null) {
                String localPath = wallpaper.localPath;
                File file = new File(localPath);
                // Files of at most about 1 KB are treated as broken downloads
                if (file.exists() && (int) file.length() / 1024 <= 1) {
                    // The check keeps files up to 2047 bytes as stubs: 1500 bytes gives 1 and is
                    // deleted, while 2048 bytes gives 2 and is kept.
                    file.delete();
                }
                // exists is checked again after the possible deletion, so a removed stub falls
                // through to the URL branch.
                if (file.exists()) {
                    loadBitmapFromFile(imageView, wallpaper, position);
                } else if (!TextUtils.isEmpty(wallpaper.imageUrl)) {
                    // Glide shows the placeholder while the URL loads.
                    Glide.with(this.context).load(wallpaper.imageUrl).placeholder(placeholderDrawable).into(imageView);
                } else {
                    systemShowPlaceholder(imageView, placeholderDrawable);
                }
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            systemShowPlaceholder(imageView, placeholderDrawable);
        } catch (Exception e) {
            // Any other exception during loading also ends with the placeholder.
            systemShowPlaceholder(imageView, placeholderDrawable);
        }

        // Inflating with the parent in onCreateViewHolder gives the item view layout params, so
        // these can be resized here without a null check.
        ViewGroup.LayoutParams layoutParams = wallpaperViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        wallpaperViewHolder.itemView.setOnClickListener(new ClickListener(3, this, wallpaper));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.wallpaper_latest_view_item, viewGroup, false);
        WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view);
        wallpaperViewHolder.imageView = view.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = view.findViewById(R.id.prime_icon);
        return wallpaperViewHolder;
    }

    /**
     * Shows the placeholder drawable. It serves both exception branches and wallpapers that have
     * neither a local file nor a URL.
     */
    public static void systemShowPlaceholder(ImageView imageView, PlaceholderDrawable placeholderDrawable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        imageView.setImageDrawable(placeholderDrawable);
    }
}
