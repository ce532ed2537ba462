/*
 * Supplies preview bitmaps and click handling for the theme grid, reading its items straight from
 * the owning tab view's list. Previews are cached per package in a one-slot array. Built-in
 * packages map to fixed drawable names looked up under the launcher's own package, while other
 * packages ask ThemeAdapter for the preview resource of the theme package's context. Each preview
 * is decoded with a 360 by 640 target size. Binding attaches a ThemeItemClickListener holding the
 * item and its position.
 */
package launcher.note10.launcher.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseThemeListAdapter;
import unnamed.BitmapLoader;
import unnamed.ThemeAdapter;
import unnamed.ThemeData;

final class MineThemeListAdapter extends BaseThemeListAdapter {
    final MineThemeTabView owner;

    /**
     * Preview cache keyed by package name; each value is an array of PREVIEW_MAX_ITEMS slots whose
     * slot 0 holds the decoded bitmap, or null until decoding succeeds.
     */
    final HashMap<String, Bitmap[]> mBitmaps = new HashMap<>();

    public MineThemeListAdapter(MineThemeTabView tabView, Context context, ArrayList list) {
        super(context, list);
        owner = tabView;
    }

    @Override
    public final Bitmap getBitmapByPkg$1(String str) {
        HashMap bitmaps = this.mBitmaps;
        Bitmap[] local_bitmap = (Bitmap[])bitmaps.get(str);
        Context context = MineThemeTabView.getContext(owner);
        // On a cache miss the slot array is created and stored before decoding, so if the slot
        // stays null a later call reuses the array and tries again. Null is returned, with nothing
        // cached, while the owner has no list or no context can be had.
        if (local_bitmap == null) {
            if (MineThemeTabView.getThemeDataList(owner) == null) {
                return null;
            }
            try {
                // Uses the theme package's own context when it is installed so its resources can
                // be read; otherwise falls back to the launcher's context.
                context = MineThemeTabView.getContext(owner).createPackageContext(str, 2);
            } catch (PackageManager.NameNotFoundException e) {
                context = MineThemeTabView.getContext(owner);
            }
            if (context == null) {
                return null;
            }
            int PREVIEW_MAX_ITEMS = 1;

            local_bitmap = new Bitmap[PREVIEW_MAX_ITEMS];
            bitmaps.put(str, local_bitmap);
        }
        int PREVIEW_IMAGE_WIDTH = 360;
        int PREVIEW_IMAGE_HEIGHT = 640;
        if (local_bitmap[0] == null) {
            // On a cache hit with an empty slot, the context is still the launcher's own, so this
            // is where the theme package's context is obtained; after a failed lookup on a miss it
            // simply tries again.
            if (context != null && context == MineThemeTabView.getContext(owner)) {
                try {
                    context = context.createPackageContext(str, 2);
                } catch (PackageManager.NameNotFoundException e) {
                    // Not installed: keep the launcher's own context.
                }
            }
            Resources resources = context.getResources();
            int id = 0;
            // Built-in themes name a drawable in the launcher's package; getIdentifier returns 0
            // when that name is not found in these resources.
            if (str.equals("launcher.note10.launcher.Native")) {
                id  = resources.getIdentifier("theme_preview_native", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.AndroidP")) {
                id  = resources.getIdentifier("theme_preview_android_p", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.Android_ROUND")) {
                id  = resources.getIdentifier("theme_preview_android_o_round", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.Mi10_UNBOUNDED")) {
                id  = resources.getIdentifier("theme_preview_mi10_unbounded", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.galaxy")) {
                id  = resources.getIdentifier("theme_preview_galaxy", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.3dLive")) {
                id  = resources.getIdentifier("theme_preview_3d", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.cube_3d_theme")) {
                id  = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.cube_3d_theme_2")) {
                // The second cube package reuses the first cube package's preview drawable.
                id  = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }
            else if (str.equals("launcher.note10.launcher.furry")) {
                id  = resources.getIdentifier("theme_preview_android_cube_3d_3", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }else if (str.equals("com.welrovan.theme.wallpaper_adapter")) {
                id  = resources.getIdentifier("theme_preview_wallpaper_adapter", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            }else if (str.equals("com.welrovan.theme.wallpaper_adapter_custom")) {
                id  = resources.getIdentifier("theme_preview_wallpaper_adapter_custom", "drawable", MineThemeTabView.getContext(owner).getPackageName());
            } else {
                // Any other package gets its preview id from its own package context.
                id = ThemeAdapter.getPreviewDrawableResId(context);
            }
            local_bitmap[0] = BitmapLoader.decodeResource(resources, id,
                    PREVIEW_IMAGE_WIDTH, PREVIEW_IMAGE_HEIGHT);
        }
        Objects.toString(local_bitmap[0]);
        return local_bitmap[0];
    }

    @Override
    public final int getItemCount() {
        // Counts the owner's live list, the same list object that onStart hands to the base
        // adapter.
        return MineThemeTabView.getThemeDataList(owner).size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ThemeData themeData = (ThemeData) MineThemeTabView.getThemeDataList(owner).get(position);
        // A new listener is made on every bind so it carries the item and position shown now.
        holder.itemView.setOnClickListener(new ThemeItemClickListener(this, themeData, position));
    }
}
