/*
 * Supplies the tiles of a three-column theme grid from a list of ThemeData and picks each tile's
 * picture from several sources in turn. getView first asks loadPackageBitmap for a preview from
 * the theme package's resources. It then falls back to a local preview file via setPreviewImage, a
 * remote URL loaded with Glide, the installed package's icon on a colored tile, and finally a
 * placeholder. Decoded previews, icons and tile colors are cached per package name for the
 * adapter's lifetime, so rebinding a row reuses them. recycle drops the context and empties the
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.note10.launcher.R;

public final class ThemeAdapter extends BaseAdapter {

    /**
     * One single-slot array per package name. loadPackageBitmap and loadPreviewBitmap read and
     * write the same slot, so whichever decodes a bitmap first supplies that package's image from
     * then on.
     */
    protected final HashMap<String, Bitmap[]> mBitmaps;
    /**
     * App icons taken from installed packages, keyed by package name, so the package manager is
     * asked once per package that yields an icon.
     */
    private final HashMap<String, Bitmap> mLogoBitmaps;
    /**
     * Tile color stored per package once first picked, so a package keeps its color when its row
     * position changes.
     */
    public final HashMap<String, Integer> mLogoBgColors;
    private final List<ThemeData> mThemeDataList;
    private Context mContext;
    protected LayoutInflater mInflater;
    private int itemPadding = 0;
    private final PackageManager mPackageManager;
    private final Integer[] PREVIEW_BG_COLOR = new Integer[]{-9122305, -1379187, -80821, -1399809};
    private final PlaceholderDrawable mDefaultDrawable;
    /**
     * Drawable names tried in this order when a theme package has no string resource naming its
     * preview.
     */
    public static final String[] THEME_PREVIEW_NAME = new String[]{"theme_preview1", "theme_preview", "preview1", "themepreview"};

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up in getCount
     * and getView, and recycle empties the caller's list.
     */
    public ThemeAdapter(Context context, ArrayList list) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mDefaultDrawable = new PlaceholderDrawable(mContext);
        if(AppSettings.enabled) {
            mContext.getResources();
        }
        mBitmaps = new HashMap<>();
        mLogoBitmaps = new HashMap<>();
        mLogoBgColors = new HashMap<>();
        mThemeDataList = list;

        mInflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
        // Gap used in getView to size tiles: four gaps are taken from the screen width before
        // dividing it among three tiles.
        itemPadding = mContext.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
    }

    /**
     * Finds a theme package's preview drawable in the given context's resources. A string resource
     * named theme_preview1, if present, holds the name of the drawable to use. Otherwise the names
     * in THEME_PREVIEW_NAME are tried in order and the first that exists wins. Returns 0 when
     * nothing matches, and callers pass that on as the resource id.
     */
    public static int getPreviewDrawableResId(Context context) {
        Resources resources = context.getResources();
        String str = "theme_preview1";
        int identifier = resources.getIdentifier(str, "string", context.getPackageName());
        int resId = 0;
        if(identifier > 0) {
            identifier = resources.getIdentifier(resources.getString(identifier), "drawable", context.getPackageName());
        } else {
            identifier = 0;
        }
        // A string that names no drawable also leaves identifier at 0, which sends the lookup to
        // the fallback names.
        if(identifier != 0) {
            resId = identifier;
        } else {
            for(String str2 : THEME_PREVIEW_NAME) {
                identifier = resources.getIdentifier(str2, "drawable", context.getPackageName());
                if(identifier > 0) {
                    return identifier;
                }
            }
        }
        return resId;
    }

    @Override
    public final int getCount() {
        synchronized (mThemeDataList) {
            return mThemeDataList.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        return mThemeDataList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Binds one tile. The empty entry takes its own early exit. Every other entry sets its
     * picture, then its badges, tag and applied mark.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Bitmap logoBitmap;
        // Only freshly inflated views are sized; recycled ones keep the size they were given when
        // made.
        if(view == null) {
            view = mInflater.inflate(R.layout.theme_list_item, viewGroup, false);
            View findViewById = (FrameLayout) view.findViewById(R.id.image_zone);
            ViewGroup.LayoutParams params = findViewById.getLayoutParams();
            // Example: with a screen width of 1080 and a padding of 20, the width is (1080 - 80) /
            // 3 = 333 and the height is (int)(333 * 1.78) = 592.
            params.width = (ScreenMetrics.width - (itemPadding * 4)) / 3;
            params.height = (int) (((float) params.width) * 1.78F);
            findViewById.setLayoutParams(params);
        }

        ThemeData themeData = mThemeDataList.get(i);
        TextView themeName = view.findViewById(R.id.theme_name);
        ImageView imageView = view.findViewById(R.id.image_view);
        ImageView applyIcon = view.findViewById(R.id.apply_icon);
        // Cancels any Glide load still pending for this reused ImageView, so an earlier row's
        // remote preview cannot land on this row later.
        Glide.with(mContext).clear(imageView);

        themeName.setText(themeData.themeName);
        if (!TextUtils.isEmpty(themeData.displayName)) {
            themeName.setText(themeData.displayName);
        }

        // The empty entry is recognized by its name matching the theme_page_empty string. It
        // returns early, so it hides the badges and sets the tag itself.
        if (TextUtils.equals(themeData.themeName, mContext.getResources().getString(R.string.theme_page_empty))) {
            applyIcon.setVisibility(View.GONE);
            view.findViewById(R.id.new_icon).setVisibility(View.GONE);
            view.findViewById(R.id.hot_icon).setVisibility(View.GONE);
            view.setTag(themeData.packageName);
            imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rect_color_bg));
            ((GradientDrawable) imageView.getBackground()).setColor(-1973791);
            imageView.setImageResource(R.drawable.ic_theme_icon_pack_more);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            return view;
        }

        HashMap<String, Integer> hashMap = mLogoBgColors;
        HashMap<String, Bitmap> hashMap2 = mLogoBitmaps;
        PlaceholderDrawable placeholderDrawable = mDefaultDrawable;
        // A recycled view may still carry the colored background and CENTER scaling from an icon
        // or empty-entry row, so both are reset before any source is tried.
        imageView.setBackgroundDrawable(null);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            logoBitmap = loadPackageBitmap(themeData.packageName);
            if (logoBitmap == null) {
                // The local file is used only when it exists and the entry does not ask to ignore
                // it; otherwise a URL, if set, wins over the app icon.
                if (!FileDeleter.exists(themeData.previewPath) || themeData.ignoreLocalPreview) {
                    if (themeData.previewUrl != null) {
                        Glide.with(mContext)
                                .load(themeData.previewUrl)
                                .placeholder(placeholderDrawable)
                                .priority(Priority.HIGH)
                                .into(imageView);
                    } else {
                        logoBitmap = hashMap2.get(themeData.packageName);
                        // On a cache miss the icon comes from the installed package; a package
                        // that is not installed throws, the catch swallows it, and the placeholder
                        // is shown.
                        if (logoBitmap == null && mPackageManager != null) {
                            try {
                                PackageItemInfo packageItemInfo = mPackageManager.getPackageInfo(themeData.packageName, 0).applicationInfo;
                                if (packageItemInfo != null) {
                                    Drawable loadIcon = packageItemInfo.loadIcon(mPackageManager);
                                    if (loadIcon != null) {
                                        // An icon that is not a BitmapDrawable fails this cast;
                                        // the same catch takes that too, so such packages also get
                                        // the placeholder.
                                        logoBitmap = ((BitmapDrawable) loadIcon).getBitmap();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (logoBitmap != null) {
                            Integer valueOf = hashMap.get(themeData.packageName);
                            if (valueOf == null) {
                                // The color is chosen by position: position 4 gives 4 % 3 = 1, the
                                // second color. It is then stored, so later binds reuse it.
                                valueOf = this.PREVIEW_BG_COLOR[i % 3];
                                hashMap.put(themeData.packageName, valueOf);
                            }
                            imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rect_color_bg));
                            ((GradientDrawable) imageView.getBackground()).setColor(valueOf);
                            imageView.setImageBitmap(logoBitmap);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            hashMap2.put(themeData.packageName, logoBitmap);
                        } else {
                            imageView.setImageDrawable(placeholderDrawable);
                        }
                    }
                } else setPreviewImage(imageView, themeData, i);
            } else {
                // A preview from the package resources, or a bitmap already cached by
                // loadPreviewBitmap, fills the tile stretched to its bounds.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(logoBitmap);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        } catch (Exception e) {
            imageView.setImageDrawable(placeholderDrawable);
        }

        // badgeType 1 shows the new badge, 2 the hot badge, any other value neither; both views
        // are set every time because tiles are reused.
        int themeType = themeData.badgeType;
        View newIcon = view.findViewById(R.id.new_icon);
        View hotIcon = view.findViewById(R.id.hot_icon);

        if(themeType == 1) {
            newIcon.setVisibility(View.VISIBLE);
            hotIcon.setVisibility(View.GONE);
        } else if(themeType == 2) {
            newIcon.setVisibility(View.GONE);
            hotIcon.setVisibility(View.VISIBLE);
        } else {
            newIcon.setVisibility(View.GONE);
            hotIcon.setVisibility(View.GONE);
        }

        view.setTag(themeData.packageName);
        // As with the badges, the apply mark is switched on or off on every bind, so a reused view
        // never keeps another theme's mark.
        if(themeData.isApplied) {
            applyIcon.setVisibility(View.VISIBLE);
            applyIcon.setImageResource(R.drawable.theme_apply_icon);
            return view;
        } else {
            applyIcon.setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * Shows the local preview file for position i, or the placeholder. A file that cannot be
     * decoded is deleted through FileDeleter as well as inside loadPreviewBitmap.
     */
    public final void setPreviewImage(ImageView imageView, ThemeData themeData, int i) {
        PlaceholderDrawable placeholderDrawable = mDefaultDrawable;
        try {
            Bitmap loadPreviewBitmap = loadPreviewBitmap(i, themeData.previewPath);
            if (loadPreviewBitmap == null) {
                imageView.setImageDrawable(placeholderDrawable);
                FileDeleter.delete(themeData.previewPath);
                return;
            }
            imageView.setImageDrawable(new BitmapDrawable(loadPreviewBitmap));
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        }
    }

    /**
     * Decodes the preview file at path str into the mBitmaps slot of the package at position i,
     * creating the slot on first use. The slot is keyed by package, not path, so another path for
     * the same package is ignored while a bitmap is cached. A failed decode leaves the slot empty,
     * so the next call tries again.
     */
    public final Bitmap loadPreviewBitmap(int i, String str) {
        String str2 = mThemeDataList.get(i).packageName;
        HashMap<String, Bitmap[]> hashMap = mBitmaps;
        Bitmap[] bitmapArr = hashMap.get(str2);
        if(bitmapArr == null) {
            bitmapArr = new Bitmap[1];
            hashMap.put(str2, bitmapArr);
        }
        if(bitmapArr[0] == null) {
            bitmapArr[0] = BitmapLoader.decodeFile(360, 640, str);
            // An undecodable file is deleted; any error from the delete is ignored.
            if(bitmapArr[0] == null) {
                try {
                    new File(str).delete();
                } catch(Exception e) {
                }
            }
        }

        return bitmapArr[0];
    }

    /**
     * Returns a preview bitmap for package str drawn from that package's resources and caches it
     * in mBitmaps. If the slot already holds a bitmap, whether from this method or from
     * loadPreviewBitmap, it is returned with no lookup. A missing package falls back to the
     * adapter's context rather than failing.
     */
    public final Bitmap loadPackageBitmap(String str) {
        HashMap<String, Bitmap[]> hashMap = mBitmaps;
        Bitmap[] bitmapArr = hashMap.get(str);
        Context context = mContext;
        if(bitmapArr == null) {
            if(mThemeDataList == null) {
                return null;
            }
            try {
                context = context.createPackageContext(str, 2);
            } catch(PackageManager.NameNotFoundException e) {
                // falls back to the adapter's own context
            }
            if(context == null) {
                return null;
            }
            bitmapArr = new Bitmap[1];
            hashMap.put(str, bitmapArr);
        }

        if(bitmapArr[0] == null) {
            // A slot made on an earlier call still needs the package context, since context starts
            // as mContext whenever the slot already existed.
            if(context == mContext) {
                try {
                    context = context.createPackageContext(str, 2);
                } catch(PackageManager.NameNotFoundException e) {
                    // falls back to the adapter's own context
                }
            }
            Resources resources = context.getResources();
            int resId;
            // Known package names and name suffixes map to drawables with fixed names, looked up
            // with the adapter's package name. The first match in this chain wins, so exact names
            // are checked before suffixes. Any other package is searched for its own preview
            // through getPreviewDrawableResId.
            if(str.equals("com.oro.launcher.Native")) resId = resources.getIdentifier("theme_preview_native", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o")) resId = resources.getIdentifier("theme_preview_android_o", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o.round")) resId = resources.getIdentifier("theme_preview_android_o_round", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o.teardrop")) resId = resources.getIdentifier("theme_preview_android_o_teardrop", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o.square")) resId = resources.getIdentifier("theme_preview_android_square", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o.ios")) resId = resources.getIdentifier("theme_preview_android_ios", "drawable", mContext.getPackageName());
            else if(str.equals("com.oro.launcher.o.s8")) resId = resources.getIdentifier("theme_preview_android_s8", "drawable", mContext.getPackageName());
            else if (str.equals("com.oro.launcher.o.s8_no_unity")) resId = resources.getIdentifier("theme_preview_android_s8_no_unity", "drawable", mContext.getPackageName());
            else if(str.equals("native")) resId = resources.getIdentifier("theme_preview_native", "drawable", mContext.getPackageName());
            else if(str.endsWith(".androidL")) resId = resources.getIdentifier("theme_preview_android_n", "drawable", mContext.getPackageName());
            else if(str.endsWith(".androidO")) resId = resources.getIdentifier("theme_preview_up", "drawable", mContext.getPackageName());
            else if(str.endsWith(".androidO_native")) resId = resources.getIdentifier("theme_preview_circle", "drawable", mContext.getPackageName());
            else if(str.endsWith(".androidO_round")) resId = resources.getIdentifier("theme_preview_up_round_icon", "drawable", mContext.getPackageName());
            else if(str.endsWith(".teardrop")) resId = resources.getIdentifier("theme_preview_teardrop", "drawable", mContext.getPackageName());
            else if(str.endsWith(".square")) resId = resources.getIdentifier("theme_preview_square", "drawable", mContext.getPackageName());
            else if(str.endsWith(".colortheme")) resId = resources.getIdentifier("theme_preview_color", "drawable", mContext.getPackageName());
            else if(str.endsWith(".s8")) resId = resources.getIdentifier("theme_preview_s8", "drawable", mContext.getPackageName());
            else if(str.endsWith(".unity")) resId = resources.getIdentifier("theme_preview_s8_unity", "drawable", mContext.getPackageName());
            else if(str.endsWith(".ios")) resId = resources.getIdentifier("theme_preview_ios", "drawable", mContext.getPackageName());
            else if (str.endsWith(".androidP")) resId = resources.getIdentifier("theme_preview_p", "drawable", mContext.getPackageName());
            else resId = getPreviewDrawableResId(context);

            // A null result is stored as is, leaving the slot empty, so a later call decodes again
            // and getView meanwhile tries the local file.
            bitmapArr[0] = BitmapLoader.decodeResource(resources, resId, 360, 640);
        }

        return bitmapArr[0];
    }

    /**
     * Ends the adapter's use: drops the context and inflater, lets each ThemeData release its own
     * data, then empties the list.
     */
    public final void recycle() {
        mContext = null;
        mInflater = null;
        List<ThemeData> themeDataList = mThemeDataList;
        Iterator<ThemeData> iterator = themeDataList.iterator();
        while(iterator.hasNext()) {
            ThemeData themeData = iterator.next();
            themeData.recycle();
        }
        // Clearing makes getCount return 0, so no more rows are requested that would need the
        // nulled inflater; the list is the caller's own, so it is emptied for them too.
        themeDataList.clear();
    }
}
