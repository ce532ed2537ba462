package launcher.note10.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import launcher.note10.launcher.badge.BadgeRenderer;
import launcher.note10.launcher.fontdata.UserFonts;
import launcher.note10.launcher.graphics.PreloadIconDrawable;

/** An app or shortcut icon with its label below, as the workspace, dock, folders and drawer show it. */
public class BubbleTextView extends TextView {

    /** A view that draws a shadow behind the icon the user presses. */
    public interface BubbleTextShadowHandler {
        void setPressedIcon(BubbleTextView icon, Bitmap background);
    }

    private final int mIconSize;
    private Drawable mIcon;
    private float mIconScale = 1f;
    private Bitmap mCornerBitmap;
    private boolean mBottomLine;
    private boolean mTextVisible = true;
    private int mTextColor;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleTextView(Context context) {
        this(context, null, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = LauncherAppState.getInstance(context).getInvariantDeviceProfile()
                .getDeviceProfile(context);
        mIconSize = grid.iconSizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setTextColor(grid.iconLabelColor);
        if (grid.iconTextShadow) {
            setShadowLayer(2f, 0f, 1f, 0x88000000);
        }
        mLinePaint.setColor(Color.WHITE);
        setTypeface(UserFonts.getTypefaceFromPref(context), UserFonts.getTypefaceStyleFromPref(context));
    }

    public void applyFromApplicationInfo(AppInfo info) {
        if (info instanceof PromiseAppInfo && info.iconBitmap != null) {
            setIcon(newPendingIcon(info.iconBitmap, ((PromiseAppInfo) info).level));
        } else {
            setIcon(info.iconBitmap);
        }
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
        applyBadgeState(info, false);
        // In the launcher's drawer an app can be added to the workspace through accessibility.
        if (getContext() instanceof Launcher) {
            setAccessibilityDelegate(((Launcher) getContext()).getItemAccessibilityDelegate());
        }
    }

    public void applyFromShortcutInfo(ShortcutInfo info) {
        applyFromShortcutInfo(info, false);
    }

    /** promiseStateChanged redraws the icon even when it is the same bitmap. */
    public void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged) {
        if (info.isPromise() && info.iconBitmap != null) {
            setIcon(newPendingIcon(info.iconBitmap, info.getInstallProgress()));
        } else {
            setIcon(info.iconBitmap);
        }
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
        applyBadgeState(info, false);
        if (promiseStateChanged) {
            invalidate();
        }
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        setIcon(new FastBitmapDrawable(bitmap));
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        int size = (int) (mIconSize * mIconScale);
        mIcon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, mIcon, null, null);
    }

    public void updateIconScale(float scale) {
        mIconScale = scale;
        if (mIcon != null) {
            setIcon(mIcon);
        }
    }

    /** A small mark drawn at the icon's top right corner; null removes it. */
    public void setCornerBitmap(Bitmap bitmap, boolean isAd) {
        mCornerBitmap = bitmap;
        invalidate();
    }

    /** Draws a thin line under the label, as the drawer's suggestion rows have. */
    public void setBottomLine() {
        mBottomLine = true;
        invalidate();
    }

    /** Hides the label by drawing it transparent, so every icon keeps the same height. */
    public void setTextVisibility(boolean visible) {
        if (visible == mTextVisible) {
            return;
        }
        mTextVisible = visible;
        if (visible) {
            setTextColor(mTextColor);
        } else {
            mTextColor = getCurrentTextColor();
            setTextColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCornerBitmap != null && mIcon != null) {
            int right = (getWidth() + mIcon.getBounds().width()) / 2;
            canvas.drawBitmap(mCornerBitmap, right - mCornerBitmap.getWidth(), getPaddingTop(), null);
        }
        if (mBadgeCount > 0 && mIcon != null) {
            int left = (getWidth() - mIcon.getBounds().width()) / 2;
            mBadgeBounds.set(left, getPaddingTop(), left + mIcon.getBounds().width(),
                    getPaddingTop() + mIcon.getBounds().height());
            BadgeRenderer.drawBadge(getContext(), canvas, mBadgeBounds, mBadgeCount);
        }
        if (mBottomLine) {
            canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, mLinePaint);
        }
    }

    private int mBadgeCount;
    private final Rect mBadgeBounds = new Rect();

    /** Takes the notification count of the item's app for its badge, and redraws. */
    public void applyBadgeState(ItemInfo info, boolean animate) {
        int count = BadgeRenderer.getBadgeCount(getContext(), info);
        if (count != mBadgeCount) {
            mBadgeCount = count;
            invalidate();
        }
    }

    public int getBadgeCount() {
        return mBadgeCount;
    }

    /** Draws the label with a soft dark shadow, or without one. */
    public void setShadow(boolean shadow) {
        if (shadow) {
            setShadowLayer(2f, 0f, 1f, 0x88000000);
        } else {
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    /** Shows icon above the label, at the bounds it already has. */
    public void applyCompoundDrawables(Drawable icon) {
        mIcon = icon;
        setCompoundDrawables(null, icon, null, null);
    }

    /** The icon of an app still being installed, at its progress. */
    private static PreloadIconDrawable newPendingIcon(Bitmap icon, int progress) {
        PreloadIconDrawable drawable = new PreloadIconDrawable(icon);
        drawable.setLevel(progress);
        return drawable;
    }
}
