/*
 * Draws a guide overlay: a translucent black scrim over the whole display with a white ring around
 * one point, and moves its child views next to that ring. updateTouchLocation fills mTouchDownPt
 * from a target view or from the screen centre, sets mIsInitialized and invalidates. dispatchDraw
 * reads the point to paint the scrim, and onLayout reads it to place the children. The string read
 * into mDrawIdentifier from the layout attributes picks which placement rules apply.
 */
package launcher.note10.launcher.desktopguide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.DragLayer;
import launcher.note10.launcher.util.UIUtils;

/**
 * The workspace {@link Cling} shows up over the workspace in different stages/states of the app.
 */
public class Cling extends FrameLayout implements View.OnLongClickListener, Insettable, View.OnTouchListener, View.OnClickListener
{
    /**
     * Whether the touch location has been set and the scrim can be drawn.
     */
    private boolean mIsInitialized;

    /**
     * The context the cling was created with.
     */
    final Context mContext;

    /**
     * Used to draw the "hole" in the "scrim", the opaque background dim which highlights
     * some part of the workspace and dims the rest.
     */
    private final Paint mErasePaint;

    /**
     * Ring centre, x at index 0 and y at index 1. updateTouchLocation writes it and dispatchDraw
     * and onLayout read it. When it is taken from a target view it is in the parent DragLayer's
     * coordinates. For hold_background, dispatchDraw treats a zero in either slot as unset.
     */
    private final int[] mTouchDownPt = new int[2];

    /**
     * A unique identifier for each type of {@link Cling}.
     */
    private final String mDrawIdentifier;

    /**
     * Width of the view the cling points at.
     */
    private int mWidth;

    /**
     * Height of the view the cling points at.
     */
    private int mHeight;

    /**
     * mLeft, mTop, mRight and mBottom keep child 0's bounds as FrameLayout placed them, so
     * onLayout can move that child while keeping its width and height.
     */
    private int mLeft;

    private int mTop;

    private int mRight;

    private int mBottom;

    /**
     * @see View#View(Context, AttributeSet)
     */
    public Cling(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * @see View#View(Context, AttributeSet, int)
     */
    public Cling(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        final TypedArray ta
            = context.obtainStyledAttributes(attrs, R.styleable.Cling, defStyleAttr, 0);
        // The identifier is the first attribute of the Cling styleable. If the layout leaves it
        // out the value is null, TextUtils.equals then matches no type, and no type-specific
        // placement applies.
        mDrawIdentifier = ta.getString(0);
        ta.recycle();

        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // the workspace beneath it.
        setClickable(true);

        Paint sPaint = new Paint();
        sPaint.setAntiAlias(true);
        mErasePaint = new Paint();
        // SRC makes drawn pixels replace the bitmap's pixels, alpha included, instead of blending
        // over them. That is what lets a fully transparent paint cut a hole in the scrim.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mErasePaint.setAntiAlias(true);

        mContext = context;
    }

    @Override
    public final void dispatchDraw(Canvas canvas)
    {
        // Until updateTouchLocation has run there is no point to highlight, so only the children
        // are drawn and there is no scrim.
        if (!mIsInitialized)
        {
            super.dispatchDraw(canvas);
            return;
        }
        int round = UIUtils.dip2px(mContext, 128);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext()
            .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        // Taking the larger of the measured size and the display size makes the scrim cover at
        // least the whole display, even if the view measures smaller.
        int width = Math.max(getMeasuredWidth(), dm.widthPixels);
        int height = Math.max(getMeasuredHeight(), dm.heightPixels);
        //create bitmap
        Bitmap mBackgroundAndEraser = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(mBackgroundAndEraser);

        //draw background 0xb3000000
        canvas1.drawColor(0xb3000000);
        //get eraser paint
        Paint mErasePaint = this.mErasePaint;
        // The paint is shared across draws and the previous draw left its alpha at 0, so it is
        // reset to opaque white before the outer circle.
        mErasePaint.setAlpha(255);
        mErasePaint.setARGB(255, 255, 255, 255);

        // Draw the highlighted location in the scrim.
        if (TextUtils.equals(mDrawIdentifier, "hold_background"))
        {
            // Example: on a 1080 x 2340 display with 128dp at 384px, an unset point becomes (540,
            // 1170 - 384) = (540, 786).
            if (mTouchDownPt[0] == 0 || mTouchDownPt[1] == 0)
            {
                mTouchDownPt[0] = dm.widthPixels / 2;
                mTouchDownPt[1] = dm.heightPixels / 2 - round;
            }
        }

        // The outer circle has a 45dp radius. Once the 33.5dp inner circle is cleared, the visible
        // ring is 11.5dp thick.
        canvas1.drawCircle(mTouchDownPt[0], mTouchDownPt[1], Utilities.pxFromDp(45, dm), mErasePaint);

        // Clear the inner circle, leaving a ring.
        mErasePaint.setAlpha(0);
        canvas1.drawCircle(mTouchDownPt[0], mTouchDownPt[1], Utilities.pxFromDp(33.5f, dm),
            mErasePaint);

        // The scrim goes down before super.dispatchDraw, so the children appear on top of it.
        canvas.drawBitmap(mBackgroundAndEraser, 0, 0, null);
        canvas1.setBitmap(null);
        super.dispatchDraw(canvas);
    }

    /**
     * Updates the touch point that the highlighted circle is drawn around.
     */
    public final void updateTouchLocation(Launcher launcher, View outView)
    {
        // The centred default uses the launcher's DeviceProfile size, not the display metrics that
        // dispatchDraw uses for its own fallback.
        DeviceProfile profile = launcher.mDeviceProfile;
        String type = mDrawIdentifier;
        if (TextUtils.equals(type, "hold_background")
            || outView == null)
        {
            mTouchDownPt[0] = profile.widthPx / 2;
            mTouchDownPt[1] = profile.heightPx / 2 - UIUtils.dip2px(mContext, 128);
        } else
        {
            DragLayer dragLayer = (DragLayer) getParent();
            // The parent must be a DragLayer or the cast above fails. Both slots are overwritten
            // with outView's position relative to it.
            Utilities.getDescendantCoordRelativeToAncestor(outView, dragLayer, mTouchDownPt, false);
            mWidth = outView.getWidth();
            mHeight = outView.getHeight();
            mTouchDownPt[0] += mWidth / 2;
            final Object tag = outView.getTag();
            if (tag instanceof ShortcutInfo)
            {
                // Example: a desktop shortcut at (300, 800), 100 x 120 px, with iconTextSizePx 30
                // ends at (350, 830). In the dock it would be (350, 860).
                ShortcutInfo info = (ShortcutInfo) tag;
                // The dock centers y on the view. The desktop and non-shortcut tags lift it by
                // iconTextSizePx. Any other container leaves y at the view's top edge.
                if (info.container == ItemInfo.CONTAINER_HOTSEAT)
                {
                    mTouchDownPt[1] += mHeight / 2;
                } else if (info.container == ItemInfo.CONTAINER_DESKTOP)
                {
                    mTouchDownPt[1] += mHeight / 2 - profile.iconTextSizePx;
                }
            } else
            {
                mTouchDownPt[1] += mHeight / 2 - profile.iconTextSizePx;
            }
        }

        // These offsets apply after either branch above. On the centred path they use whatever
        // mWidth and mHeight already hold, which is 0 if no view has been used yet.
        if (TextUtils.equals(type, "click_tool_box"))
        {
            mTouchDownPt[0] = mTouchDownPt[0] - mWidth * 2;
            mTouchDownPt[1] = mTouchDownPt[1];
        } else if (TextUtils.equals(type, "long_click_icon") && !Utilities.IS_3D_LAUNCHER)
        {
            // Example: the desktop point (350, 830) from a 100 x 120 view moves to (250, 710) when
            // IS_3D_LAUNCHER is false.
            mTouchDownPt[0] = mTouchDownPt[0] - mWidth;
            mTouchDownPt[1] = mTouchDownPt[1] - mHeight;
        }

        // From here on dispatchDraw paints the scrim. Only onLayout places children from
        // mTouchDownPt, so their positions follow this point at the next layout pass.
        mIsInitialized = true;

        // Redraw the scrim around the new touch point.
        invalidate();
    }

    @Override
    public final void onClick(View v)
    {
    }

    /**
     * Returning false here and in onTouch reports the event as not consumed to whatever registered
     * this listener.
     */
    @Override
    public final boolean onLongClick(View v)
    {
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        return false;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The status bar height as top padding affects where FrameLayout first puts the children.
        // The scrim bitmap is still drawn from (0, 0).
        setPadding(0, Utilities.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        // Child 0 is read without a null check, so it must exist. Child 1 is optional.
        View view = getChildAt(0);
        mLeft = view.getLeft();
        mTop = view.getTop();
        mRight = view.getRight();
        mBottom = view.getBottom();

        String type = mDrawIdentifier;
        final boolean holdBackground = TextUtils.equals("hold_background", type);
        if (holdBackground)
        {
            // Once a point is set, the child's top goes 25dp below it and its height mBottom -
            // mTop is kept. When y is still 0, the child just shifts down 25dp from where
            // FrameLayout put it.
            if (mTouchDownPt[1] != 0)
            {
                view.layout(mLeft, mTouchDownPt[1] + UIUtils.dip2px(mContext, 25), mRight,
                    mTouchDownPt[1] + mBottom - mTop + UIUtils.dip2px(mContext, 25));
            } else
            {
                view.layout(mLeft, mTop + mTouchDownPt[1] + UIUtils.dip2px(mContext, 25), mRight,
                    mTouchDownPt[1] + mBottom + UIUtils.dip2px(mContext, 25));
            }
        } else if (TextUtils.equals("click_home_setting", type))
        {
            // Child 0 is moved so its bottom sits 41dp above the point, keeping its height.
            // Example: a point y of 830 with 41dp as 123px gives a bottom at 707 and a top at 707
            // minus the child's height.
            view.layout(mLeft,
                mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41));

            view = getChildAt(1);
            if (view != null)
            {
                // Child 1 becomes a 20dp-wide strip centred on the point's x. It spans from 41dp
                // to 25dp above the point, directly under child 0.
                view.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                    mTouchDownPt[0] + UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 25));
            }
        } else if (TextUtils.equals("click_tool_box", type))
        {
            // Same placement as click_home_setting. The point already carries the click_tool_box
            // shift made in updateTouchLocation.
            view.layout(mLeft,
                mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41));

            view = getChildAt(1);
            if (view != null)
            {
                view.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                    mTouchDownPt[0] + UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 25));
            }
        } else if (TextUtils.equals("long_click_icon", type))
        {
            // Same placement again. Here the point carries the long_click_icon shift, unless
            // IS_3D_LAUNCHER is set.
            view.layout(mLeft,
                mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41));
            view = getChildAt(1);
            if (view != null)
            {
                view.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 41),
                    mTouchDownPt[0] + UIUtils.dip2px(mContext, 10),
                    mTouchDownPt[1] - UIUtils.dip2px(mContext, 25));
            }
        }
    }

    @Override
    public final void setInsets(@NonNull Rect insets)
    {
    }
}
