/*
 * Builds the icon-shape picker section. createSectionView inflates the section, fills the option
 * list, attaches a page adapter to a ViewPager2 and adds one indicator dot per page of rows ×
 * columns options. A page-change listener receives the dot row. postRefresh debounces refreshes by
 * cancelling any queued runnable on the section view and posting a new one 100 ms later. The
 * lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.picker.mask.IconMaskSectionView;
import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class IconMaskSectionPresenter implements SectionController {
  
  public final AppCompatActivity activity;
  
  public final WallpaperViewModel owner;
  
  public final SerialTaskRunner presenterHelper;
  
  public final IconBackUpdater listener;
  
  public final ControllerAdapter pageChangeCallback;
  
  /**
   * With 2 columns and 4 rows, each page holds 8 options; this product drives the page count.
   */
  public final int columns = 2;

  public final int rows = 4;

  /**
   * createSectionView appends four options on each call without clearing this list first.
   */
  public final ArrayList options = new ArrayList<>();
  
  /**
   * postRefresh posts a refresh only while this list is non-empty.
   */
  public final ArrayList pageItems = new ArrayList<>();

  public ViewPager2 viewPager;
  
  public IconMaskSectionView maskSectionView;

  public ImageView previewImage;
  
  public IconMaskSectionPresenter(FragmentActivity paramFragmentActivity, IconBackUpdater paramIconBackUpdater, SerialTaskRunner paramPresenterHelper, WallpaperViewModel paramOwner) {
    this.listener = paramIconBackUpdater;
    // The activity is cast, so the caller must pass an AppCompatActivity or a ClassCastException
    // is thrown.
    this.activity = (AppCompatActivity)paramFragmentActivity;
    this.presenterHelper = paramPresenterHelper;
    this.owner = paramOwner;
    this.pageChangeCallback = new ControllerAdapter(this, 6);
  }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
   }

   @Override
   public final void release() {
   }

   @Override
   public final SectionView createSectionView(Context context) {
      maskSectionView = (IconMaskSectionView) LayoutInflater.from(context).inflate(R.layout.icon_mask_section_view, null);
      view = maskSectionView;
      Resources resources = context.getResources();
      // The default entry comes first in both modes. The boolean resource then chooses size-named
      // masks or shape-named masks, and either way three more are added, giving four options.
      options.add(new IconMaskOption("Default Shape", R.drawable.ic_color_none_empty, "none"));
      if (context.getResources().getBoolean(R.bool.icon_mask_size_mode)) {
         options.add(new IconMaskOption("Big", R.drawable.iconback_mask_big, "icon_back_colorful_mask"));
         options.add(new IconMaskOption("Medium", R.drawable.iconback_mask_medium, "icon_back_spirograph_mask"));
         options.add(new IconMaskOption("Small", R.drawable.iconback_mask_small, "iconback_bird_mask"));
      } else {
         options.add(
                 new IconMaskOption(resources.getString(R.string.icon_shape_square), R.drawable.icon_back_colorful_mask, "icon_back_colorful_mask"));
         options.add(new IconMaskOption(resources.getString(R.string.icon_shape_round), R.drawable.iconback_bird_mask,  "iconback_bird_mask"));
         options.add(new IconMaskOption(resources.getString(R.string.icon_shape_squircle), R.drawable.iconback_purecolor_mask,  "iconback_purecolor_mask"));
      }

      viewPager = (ViewPager2) maskSectionView.findViewById(R.id.icon_mask_rv);
      IconMaskPageAdapter pageListener = new IconMaskPageAdapter(this, context);
      viewPager.setAdapter(pageListener);
      // ViewPager2 hosts its pages in an internal RecyclerView at child 0, which is read after the
      // adapter is set.
      listView = (androidx.recyclerview.widget.RecyclerView) viewPager.getChildAt(0);
      // Ceiling division: with 4 options and 8 per page, divd is 0 and the remainder of 4 adds one
      // page, giving one dot. With 9 options it would give 2.
      int divd = options.size() / (rows * columns);
      int page = options.size() % (rows * columns) > 0 ? 1 : 0;
      page += divd;
      LinearLayout linearLayout = (LinearLayout) this.maskSectionView.findViewById(R.id.indicator);
      int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
      int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
      // Each page gets one tinted dot, sized from the indicator dimensions.
      for (int i = 0; i < page; i++) {
        ImageView imageView = new ImageView(context);
        linearLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
        imageView.setImageResource(R.drawable.major_a_b);
        imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
      }
      this.viewPager.registerOnPageChangeCallback(new PageIndicatorListener(linearLayout));
      return this.maskSectionView;
   }

   /**
    * Removing the previous runnable before posting makes calls that come within 100 ms collapse
    * into one run. maskSectionView must exist, so this needs createSectionView to have run first.
    */
   public static final void postRefresh(IconMaskSectionPresenter presenter) {
      DispatchRunnable2 runnable = presenter.pendingRefresh;
      if (runnable != null) {
         presenter.maskSectionView.removeCallbacks(runnable);
      }

      if (presenter.pageItems.size() > 0) {
         presenter.pendingRefresh = new DispatchRunnable2(presenter, 10);
         presenter.maskSectionView.postDelayed(presenter.pendingRefresh, 100);
      }
   }
  
  /**
   * The runnable last posted by postRefresh, kept so the next call can cancel it. It is null until
   * the first post.
   */
  public DispatchRunnable2 pendingRefresh;

  /** The mask pages' list (its padding sizes the tiles). */
  public androidx.recyclerview.widget.RecyclerView listView;

  /** Set while the section listens for the themed-icon state (TypedHolder 11). */
  public Object callback;

  /** The section's view once made. */
  public android.view.View view;
}
