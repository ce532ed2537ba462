/*
 * Builds a widget frame whose content area is painted with a rounded vertical gradient and whose
 * title row sits at the bottom edge. The constructor inflates the layout, fills in the shared icon
 * metrics on first use and styles the title with a blank icon. onMeasure sizes the title and
 * content from a cell height derived from those metrics. onLayout places the title and, when the
 * bounds change, calls updateBackground.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnorio.lib.base.ShortcutStyleWidgetView;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public abstract class BaseWidgetContainer extends BaseContainerView {

	static {
		new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	/**
	 * These are shared by every instance, so each updateBackground call rebinds them to a new
	 * bitmap and a new shader.
	 */
	public static final Canvas scratchCanvas = new Canvas();
	public static final Paint scratchPaint = new Paint();

	public boolean paddingDisabled;
	public boolean titleVisible = true;

	/**
	 * These are static, so once any instance stores non-zero counts, every later onMeasure takes
	 * the fixed-count branch.
	 */
	public static int columnCount;
	public static int rowCount;

	public BaseWidgetContainer(Context context) {
		super(context);

		final Resources res = context.getResources();

		View.inflate(context, R.layout.lib_base_widget_container, this);

		int padding = (int) res.getDimension(R.dimen.lib_widget_container_padding);
		setPadding(padding, padding, padding, padding);

		widgetContainer = findViewById(R.id.lib_base_widget_container);
		titleView = findViewById(R.id.lib_widget_title);

		final Drawable icon;

		// Shared shortcut style metrics and the placeholder icon are set up once.
		if (ShortcutStyleWidgetView.iconBitmap == null) {
			// The outer bitmap check makes this setup run only while the bitmap is unset. An
			// iconSize of 0 or less means the metrics were never filled in, so they are converted
			// from dp with the current display density.
			if (ShortcutStyleWidgetView.iconSize <= 0) {
				DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
				int defaultIconSize = Utilities.pxFromDp(60.0F, displayMetrics);
				int maxIconSize = Utilities.pxFromDp(80.0F, displayMetrics);
				int iconSize = Utilities.pxFromDp(48.0F, displayMetrics);
				int iconPadding = Utilities.pxFromDp(7.0F, displayMetrics);
				float textSize = Math.round(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_SP, 12.0F, displayMetrics));
				ShortcutStyleWidgetView.defaultIconSize = defaultIconSize;
				ShortcutStyleWidgetView.maxIconSize = maxIconSize;
				ShortcutStyleWidgetView.iconSize = iconSize;
				ShortcutStyleWidgetView.padding = iconPadding;
				ShortcutStyleWidgetView.textSize = textSize;
				ShortcutStyleWidgetView.showText = true;
				ShortcutStyleWidgetView.shadowEnabled = false;
				ShortcutStyleWidgetView.textColor = -1;
				ShortcutStyleWidgetView.drawablePadding = 8.0F;
			}
			int iconSize = ShortcutStyleWidgetView.iconSize;
			ShortcutStyleWidgetView.iconBitmap =
					Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ALPHA_8);
		}
		// The blank bitmap reserves room for an icon in the title. Its bounds are set by hand
		// because setCompoundDrawables uses whatever bounds the drawable already has.
		icon = new BitmapDrawable(context.getResources(),
				ShortcutStyleWidgetView.iconBitmap);

		final int iconSize = ShortcutStyleWidgetView.iconSize;
		icon.getBounds().set(0, 0, iconSize, iconSize);

		// In portrait the icon sits above the text with drawablePadding between them; in landscape
		// it sits to the left with no gap.
		if (getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT) {
			titleView.setCompoundDrawables(null, icon, null, null);
			titleView.setCompoundDrawablePadding(
					(int) ShortcutStyleWidgetView.drawablePadding);
		} else {
			titleView.setCompoundDrawables(icon, null, null, null);
			titleView.setCompoundDrawablePadding(0);
		}
		titleView.setText(getTitle());

		if (titleVisible && ShortcutStyleWidgetView.showText) {
			titleView.setTextColor(Color.TRANSPARENT);
		} else {
			titleView.setTextColor(
					ShortcutStyleWidgetView.textColor);
		}

		// A visible title ends up with the shared text colour and a hidden one with transparent
		// text, which matches what hideTitle applies.
		int color = ShortcutStyleWidgetView.textColor;
		if (titleVisible) {
			ColorStateList colorStateList = ColorStateList.valueOf(color);
			titleView.setTextColor(colorStateList);
		} else {
			titleView.setTextColor(Color.TRANSPARENT);
		}

		if (ShortcutStyleWidgetView.shadowEnabled) {
			titleView.setShadowLayer(4, 0, 0, 0xB0000000);
		} else {
			titleView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}
	}

	public final int getHorizontalPadding() {
		return getPaddingLeft() + getPaddingRight();
	}

	public final int getVerticalPadding() {
		return getPaddingTop() + getPaddingBottom();
	}

	public final TextView titleView;

	/**
	 * The text becomes transparent rather than removed, so the title view is still measured and
	 * laid out.
	 */
	public final void hideTitle() {
		titleVisible = false;

		if (titleView != null) {
			titleView.setTextColor(Color.TRANSPARENT);
		}
		invalidate();
	}

	public int gradientStartColor = -1;
	public int gradientEndColor = -1;
	public final RectF cornerBounds = new RectF();
	public final Path clipPath = new Path();
	public int cornerRadius;

	/**
	 * This needs a measured container: a zero width or height returns early and leaves the old
	 * background in place. Each call allocates a bitmap and fills the rounded path with a
	 * top-to-bottom gradient.
	 */
	public final void updateBackground() {

		final int width = getWidgetContainer().getMeasuredWidth();
		final int height = getWidgetContainer().getMeasuredHeight();

		if (width == 0 || height == 0) {
			return;
		}

		final Bitmap bitmap = Bitmap.createBitmap(
				width, height, Bitmap.Config.ARGB_8888);

		final Canvas canvas = scratchCanvas;
		canvas.setBitmap(bitmap);

		final Shader shader = new LinearGradient(width / 2f, 0, width / 2f, height,
				gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
		final Paint paint = scratchPaint;
		paint.setShader(shader);

		cornerBounds.left = cornerBounds.top = 0;
		cornerBounds.right = width;
		cornerBounds.bottom = height;
		PathUtils.addRoundRect(clipPath, cornerBounds, cornerRadius);

		canvas.drawPath(clipPath, paint);

		getWidgetContainer().setBackgroundDrawable(
				new BitmapDrawable(getContext().getResources(), bitmap));
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// The title is pinned to the bottom at its measured height. The background is rebuilt only
		// on a bounds change, because each rebuild allocates a bitmap.
		top = this.getMeasuredHeight() - titleView.getMeasuredHeight();
		bottom = getMeasuredHeight();
		titleView.layout(0, top, right - left, bottom);

		if (changed) {
			updateBackground();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int specHeight = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(specWidth, specHeight);

		Resources res = getResources();

		cornerRadius = (int) res.getDimension(R.dimen.widget_background_corner);

		int cell_h;
		int cell_v;
		// With no stored grid, the cell is estimated from the icon metrics. For 1080 x 400 px with
		// defaultIconSize 60 and maxIconSize 80, cell_h = 1080 / 66.67 = 16 and cell_v = 400 / 100
		// = 4. Both are clamped to at least 1, the counts are stored only when either is 2 or
		// less, and cell_v then becomes a 100 px height.
		if (columnCount == 0 || rowCount == 0) {
			cell_h = (int) (specWidth / (ShortcutStyleWidgetView.defaultIconSize / 0.9));
			cell_v = (int) (specHeight / (ShortcutStyleWidgetView.maxIconSize / 0.8));

			if (cell_h < 1) {
				cell_h = 1;
			}
			if (cell_v < 1) {
				cell_v = 1;
			}

			if (cell_h <= 2 || cell_v <= 2) {
				columnCount = specWidth / cell_h;
				rowCount = specHeight / cell_v;
			}
			cell_v = specHeight / cell_v;
		} else {
			cell_h = specWidth / columnCount;
			cell_v = rowCount;
		}

		int maxTitleWidth = specWidth;
		int maxTitleHeight = cell_v;

		// Measure the title.
		titleView.measure(
				View.MeasureSpec.makeMeasureSpec(maxTitleWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(maxTitleHeight, View.MeasureSpec.EXACTLY));
		// This centres the tallest icon in the cell: (100 - 80) / 2 = 10 px, clamped to 0 when the
		// cell is shorter than maxIconSize.
		int titleTopPadding = (cell_v - ShortcutStyleWidgetView.maxIconSize) / 2;
		if (titleTopPadding < 0) {
			titleTopPadding = 0;
		}
		titleView.setPadding(0, titleTopPadding, 0, 0);

		// With iconSize 48, a visible title takes 100 - 10 - 48 = 42 px from the content height.
		int titleHeight = titleVisible ? maxTitleHeight - titleTopPadding
				- ShortcutStyleWidgetView.iconSize : 0;

		// Set paddings for other views.
		setPadding(getPaddingLeft(), titleTopPadding,
				getPaddingRight(), 0);

		// Measure other views.
		final int contentWidth = specWidth - getHorizontalPadding();
		// getVerticalPadding counts only titleTopPadding here, because the setPadding call just
		// above replaced the top and bottom padding.
		final int contentHeight = specHeight - getVerticalPadding() - titleHeight;

		getWidgetContainer().measure(
				View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY));
	}

	/**
	 * While paddingDisabled is set, every padding request, including the one from onMeasure,
	 * becomes zero.
	 */
	@Override
	public final void setPadding(int left, int top, int right, int bottom) {
		if (paddingDisabled) {
			super.setPadding(0, 0, 0, 0);
		} else {
			super.setPadding(left, top, right, bottom);
		}
	}

	/**
	 * If the helper returns instead of throwing, throw null raises a NullPointerException, so this
	 * never returns null.
	 */
	public final FrameLayout getWidgetContainer() {
		if (widgetContainer == null) {
			CommonUtils.throwUninitialized("widgetContainer");
			throw null;
		}
		return widgetContainer;
	}

	public final FrameLayout widgetContainer;
}
