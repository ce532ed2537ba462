package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.ThemeLikeHelper;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.BackgroundTask2;
import unnamed.BitmapColorUtil;
import unnamed.LikeClickListener;
import unnamed.PlaceholderDrawable;
import unnamed.TaskHolder;
import unnamed.ThemeData;

/**
 * "Latest" page of the theme store: the online themes of the store's list in its "Latest"
 * category that are not on the device yet, in the order picked with the sort button
 * (theme_latest_sort of store_pref_file: 0 random, 1 most liked, 2 the list's order). The list is
 * read by BackgroundTask2 kind 5 off the main thread and handed over by TaskHolder (MultiTask
 * kind 26). A tap opens the theme's download screen.
 */
public class ThemeLatestView extends FrameLayout {
    public static int sortMode;
    public final Context appContext;
    public final ArrayList themes = new ArrayList();
    public View loadingView;
    public RecyclerView.Adapter adapter;
    /** Positions given to the themes of the load running now. */
    public int themeCount;
    public RecyclerView listView;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        LayoutInflater.from(context).inflate(R.layout.theme_latest_view, this, true);
    }

    public final void onCreate() {
        initList();
        update();
    }

    /** Sets up the grid without loading it (the caller fills themes). */
    public final void initList() {
        loadingView = findViewById(R.id.progress_loading);
        listView = findViewById(R.id.grid_view);
        int columns = getResources().getInteger(R.integer.theme_grid_columns_online);
        listView.setLayoutManager(new GridLayoutManager(getContext(), columns));
        adapter = new LatestAdapter();
        listView.setAdapter(adapter);
    }

    /** Reads the list again (after a sort change or a theme installed or removed). */
    public final void update() {
        themeCount = 0;
        ArrayList latest = new ArrayList();
        BitmapColorUtil.runAsync(new BackgroundTask2(5, this, latest), new TaskHolder(this, latest, 0, false));
    }

    public final void onDestroy() {
        synchronized (themes) {
            themes.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens theme's download screen from context. */
    public static void openTheme(Context context, ThemeData theme) {
        Intent intent = new Intent(context, ThemeDownloadActivity.class);
        intent.putExtra("theme_data", theme.syncNames());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    final class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PlaceholderDrawable placeholder = new PlaceholderDrawable(getContext());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_latest_view_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ThemeData theme = ((ThemeData) themes.get(position)).syncNames();
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
            view.findViewById(R.id.prime_icon).setVisibility(theme.isPrime ? VISIBLE : GONE);
            ImageView image = view.findViewById(R.id.image_view);
            image.getLayoutParams().height = (int) (getWidth() / (float) getResources().getInteger(R.integer.theme_grid_columns_online) * 1.78f);
            if (!TextUtils.isEmpty(theme.coverUrl)) {
                Glide.with(getContext()).load(theme.coverUrl).placeholder(placeholder).into(image);
            } else {
                image.setImageDrawable(placeholder);
            }
            image.setOnClickListener(v -> openTheme(getContext(), theme));
            TextView likeNum = view.findViewById(R.id.theme_like_num);
            ImageView likeIcon = view.findViewById(R.id.theme_like_icon);
            theme.isLiked = ThemeLikeHelper.getThemeIsLike(getContext(), theme.name);
            likeNum.setText(String.valueOf(ThemeLikeHelper.getThemeLikeNum(getContext(), theme.likeCount, theme.name)));
            likeIcon.setImageResource(theme.isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
            view.findViewById(R.id.theme_like).setOnClickListener(new LikeClickListener(this, theme, likeNum, likeIcon, 0));
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    }
}
