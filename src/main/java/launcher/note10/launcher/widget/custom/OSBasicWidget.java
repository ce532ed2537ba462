/*
 * Base frame for custom home-screen widgets: a title BubbleTextView plus an OSWidgetContainer,
 * laid out over a grid of cells. The constructor keeps the Launcher when the context is one, then
 * calls init$2, which subclasses override (calling super first) to fill the container. onMeasure
 * sizes the whole widget from the spec, places the title in the last cell row, and sizes the
 * container from the cell spans and the title icon's width. The Launcher's device profile, when
 * present, supplies the fallback height, the cell-height cap and the side padding.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherCustomWidgetHostView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.slidingmenu.BaseActivity;

public class OSBasicWidget extends LauncherCustomWidgetHostView {
  protected OSWidgetContainer mWidgetContainer;
  protected BubbleTextView mWidgetTitleView;
  /**
   * When true, the container is narrowed by 90% of the gap and top-aligned under the title
   * padding; when false, it takes the full height.
   */
  public boolean alignText = true;

  protected Launcher mLauncher;

  public int widgetId = 0;

  public OSBasicWidget(Context context) {
    super(context, null);

    if (context instanceof Launcher) {
      mLauncher = (Launcher) context;
    }

    // Because this runs inside the constructor, subclass overrides execute before the subclass
    // constructor body and its field initializers.
    init$2();
  }

  public String getTitle() {
    return "Basic Widget";
  }

  public void init$2() {
    LayoutInflater.from(getContext()).inflate(R.layout.os_widget_layout, this);

    // The inflated layout must have the title view as its first child.
    mWidgetTitleView = (BubbleTextView) getChildAt(0);
    mWidgetTitleView.setVisibility(View.VISIBLE);

    mWidgetContainer = (OSWidgetContainer) findViewById(R.id.widget_container);

    ShortcutInfo info = new ShortcutInfo();
    info.title = getTitle();
    // The placeholder icon is blank but matches the launcher's icon texture size when known,
    // otherwise 1x1; onMeasure later reads the title icon's bounds width.
    int sIconTextureWidth = Utilities.sIconTextureWidth;
    if (sIconTextureWidth > 0) {
      info.iconBitmap =
          Bitmap.createBitmap(sIconTextureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444);
    } else {
      info.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
    }
    // A MAIN/LAUNCHER intent on the desktop container gives the title view a shortcut-shaped tag
    // to render from.
    info.intent = new Intent(Intent.ACTION_MAIN);
    info.intent.addCategory(Intent.CATEGORY_LAUNCHER);
    info.container = ItemInfo.CONTAINER_DESKTOP;
    mWidgetTitleView.setTag(info);

    mWidgetTitleView.applyFromShortcutInfo(info, false);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    DeviceProfile deviceProfile = null;
    BaseActivity launcher = mLauncher;
    if (launcher != null) {
      deviceProfile = launcher.mDeviceProfile;
      // A zero height spec falls back to two cell heights, but only when a Launcher is available.
      if (heightSize == 0) {
        heightSize = deviceProfile.cellHeightPx * 2;
      }
    }

    setMeasuredDimension(widthSize, heightSize);

    int measuredHeight = getMeasuredHeight();
    if (deviceProfile != null) {
      // This height is capped at one cell height and is used only to centre the title vertically
      // within its row.
      measuredHeight = Math.min(getMeasuredHeight(), deviceProfile.cellHeightPx);
    }

    FrameLayout.LayoutParams tlp =
        (FrameLayout.LayoutParams) mWidgetTitleView.getLayoutParams();
    // The defaults are 4 rows by 2 columns; the widget's own CellLayout params override them, and
    // the parent's params override those.
    int cellVSpan = 4;
    int cellHSpan = 2;
    ViewGroup.LayoutParams lp = getLayoutParams();
    if (lp instanceof CellLayout.LayoutParams) {
      CellLayout.LayoutParams parent = (CellLayout.LayoutParams) lp;

      cellVSpan = parent.cellVSpan;
      cellHSpan = parent.cellHSpan;
    }

    View view = (View) getParent();
    if (view != null) {
      ViewGroup.LayoutParams viewGroupLp = view.getLayoutParams();
      if (viewGroupLp instanceof CellLayout.LayoutParams) {
        CellLayout.LayoutParams viewLp = (CellLayout.LayoutParams) viewGroupLp;

        cellVSpan = viewLp.cellVSpan;
        cellHSpan = viewLp.cellHSpan;
      }
    }
    tlp.width = widthSize;
    // The title occupies one row, e.g. a height of 400 with 4 rows gives 100.
    int cellHeightSize = heightSize / cellVSpan;
    tlp.height = cellHeightSize;
    tlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    // The title is padded down by half the gap between its row and the capped height, never below
    // 0.
    int padding = Math.max(0, (cellHeightSize - measuredHeight) / 2);
    int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(
        R.dimen.dynamic_grid_edge_margin) / 2;
    if (deviceProfile != null) {
      dimensionPixelOffset = (int) (deviceProfile.edgeMarginPx / 2.0f);
    }
    // The top margin pushes the title into the last row: 400 - 100 - paddingTop in the example
    // above.
    tlp.topMargin = Math.max(0, heightSize - tlp.height) - getPaddingTop();

    mWidgetTitleView.setPadding(dimensionPixelOffset, padding, dimensionPixelOffset, 0);

    mWidgetTitleView.measure(MeasureSpec.makeMeasureSpec(tlp.width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(tlp.height, MeasureSpec.EXACTLY));

    if (mWidgetContainer != null) {
      FrameLayout.LayoutParams clp =
          (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();

      int w = mWidgetTitleView.getIcon().getBounds().width();

      if (alignText) {
        // For a width of 400, 2 columns, a row of 100 and an icon width of 80: height = 400 -
        // (100-80) = 380 and width = 400 - 0.9*(200-80) = 292.
        clp.height = heightSize - (tlp.height - w);
        clp.width = (int) (widthSize - (tlp.width / cellHSpan - w) * 0.9f);
        clp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        clp.topMargin = padding - getPaddingTop();
      } else {
        clp.height = heightSize;
        // Using the same numbers, the container is 400 high and 400 - (200-80) = 280 wide.
        clp.width = widthSize - (tlp.width / cellHSpan - w);
      }

      mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(clp.width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(clp.height, MeasureSpec.EXACTLY));
    }
  }

  /**
   * Only stores the id; nothing here reads it.
   */
  public void setAppWidget(int id) {
    widgetId = id;
  }
}
