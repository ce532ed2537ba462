/*
 * Grid adapter for ThemeData entries shown in ThemeEachCategoryActivity. Each cell shows a
 * Glide-loaded preview at a fixed size, a name, a prime badge and a like count with an icon. The
 * cell size is computed once in the constructor from the shorter screen side and the column count.
 * Like state comes from ThemeLikeHelper's local store and is reconciled with the item's count on
 * every bind. recycle() releases the activity, inflater and items, after which getCount returns 0
 * and getView must not be called.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.ThemeLikeHelper;
import com.welrovan.theme.store.ThemeEachCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;

public final class ThemeLatestAdapter extends BaseAdapter {
    public ThemeEachCategoryActivity activity;
    /**
     * An LruCache sized to 20 entries, emptied in recycle.
     */
    public final LruCache bitmapCache;
    public final int itemWidth;
    public final int itemHeight;
    public List items;
    /**
     * isLiked and likeCount hold the values of the last row bound and are overwritten by each
     * getView call.
     */
    public boolean isLiked;
    public int likeCount;
    public LayoutInflater inflater;
    public final PlaceholderDrawable placeholder;

    public ThemeLatestAdapter(ThemeEachCategoryActivity activity, ArrayList items) {
        this.activity = activity;
        placeholder = new PlaceholderDrawable(activity);
        if (AppSettings.debugMode) {
            this.activity.getResources();
        }
        bitmapCache = new LruCache(20);
        this.items = items;
        int columns = this.activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        int gaps = (int) (12.0F * density);
        // Example: on a 1080 × 2340 screen with density 3 and 3 columns, the gaps are 36 px and
        // the width is (1080 − 36 × 4) / 3 = 312, giving a height of (int)(312 × 1.78) = 555.
        // Using the shorter side keeps this size the same in both orientations.
        itemWidth  = (Math.min(width, height) - gaps * (columns + 1))/columns;
        itemHeight = (int) (itemWidth * 1.78F);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void recycle() {
        activity = null;
        inflater = null;
        // Each item is recycled before the list is cleared and released.
        for (ThemeData item : (List<ThemeData>) items) {
            item.recycle();
        }
        items.clear();
        items = null;

        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }

    @Override
    public int getCount() {
        // Returns 0 once recycle() has nulled the list.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (ThemeData) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // The parent is passed for layout parameters only; the view is not attached here.
            view = inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        } else {
            view = convertView;
        }
        final ThemeData item = ((ThemeData) items.get(position));

        final TextView nameView = (TextView) view.findViewById(R.id.theme_name);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

        ImageView premiumIcon = (ImageView) view.findViewById(R.id.prime_icon);
        if (premiumIcon != null) {
            if (item.isPrime) {
                premiumIcon.setVisibility(View.VISIBLE);
            } else {
                premiumIcon.setVisibility(View.GONE);
            }
        }

        //恒定图标的宽高比
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        imageView.setLayoutParams(params);
        // The click listener captures this adapter and the row's item.
        imageView.setOnClickListener(new ClickListener(2, this, item));

        final ImageView likeIcon = (ImageView) view.findViewById(R.id.theme_like_icon);
        final TextView likeNum = (TextView) view.findViewById(R.id.theme_like_num);
        LinearLayout likeLayout = (LinearLayout) view.findViewById(R.id.theme_like);

        // With an empty previewUrl no load is started, and the image view is left as it was.
        if (!TextUtils.isEmpty(item.previewUrl)) {
            RequestBuilder builder = (RequestBuilder) Glide.with((Context) activity).load(item.previewUrl)
                    .placeholder(placeholder);
            ((RequestBuilder) builder.priority(Priority.HIGH)).into(imageView);
        }

        nameView.setText(item.themeName);
        this.likeCount = ThemeLikeHelper.getThemeLikeNum(activity, item.likeCount, item.themeName);
        this.isLiked = ThemeLikeHelper.getThemeIsLike(activity, item.themeName);

        //本地点赞数与后台点赞数不符时，重新设置点赞数
        if (this.likeCount - item.likeCount > 1 || this.likeCount - item.likeCount < 0) {
            this.likeCount = item.likeCount;
            ThemeLikeHelper.setThemeLikeNum(activity, this.likeCount, item.themeName);
        }
        likeNum.setText(this.likeCount + "");
        // The resolved like state is stored on the item so later clicks can read it.
        item.isLiked = this.isLiked;
        if (this.isLiked) {
            likeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            likeIcon.setImageResource(R.drawable.ic_love);
        }
        // The listener gets the count and icon views so it can update them in place.
        likeLayout.setOnClickListener(new LikeClickListener(this, item, likeNum, likeIcon, 1));
        view.setTag(item);
        return view;
    }
}
