package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.ThemeLikeHelper;

import launcher.note10.launcher.R;

/**
 * The heart of a theme in a store list (kind 0: the latest themes, 1: a category): a tap likes
 * the theme, or takes the like back, and shows the new count. Likes are kept per theme name.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final Object adapter;
    public final ThemeData item;
    public final TextView likeNum;
    public final ImageView likeIcon;
    public final int kind;

    public LikeClickListener(Object adapter, ThemeData item, TextView likeNum, ImageView likeIcon, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.likeNum = likeNum;
        this.likeIcon = likeIcon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        String key = item.themeName;
        int count = ThemeLikeHelper.getThemeLikeNum(context, item.likeCount, key);
        boolean liked = !ThemeLikeHelper.getThemeIsLike(context, key);
        count = Math.max(0, count + (liked ? 1 : -1));
        ThemeLikeHelper.setThemeLikeNum(context, count, key);
        ThemeLikeHelper.setThemeIsLike(context, key, liked);
        item.isLiked = liked;
        likeNum.setText(String.valueOf(count));
        likeIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.like_icon_anim));
    }
}
