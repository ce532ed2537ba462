/*
 * Draws a short-lived trail of small bitmaps over the launcher wherever the finger touches, and
 * plays a one-time intro burst from a shortcut icon. Touch events and the intro thread create
 * Bubble particles with random velocities, and a self-reposting runnable invalidates the view
 * about every 10 ms so that onDraw can move, fade or rotate each particle and drop it when its
 * frame counter reaches zero. setResourceIDsWithAnim picks the bitmaps and motion parameters for
 * an item type, and the frame loop only runs once start is called. stop clears every particle and
 * cancels the loop. initMagicFingerItems fetches the list of items and hands it to
 * applyFetchedItems, which applies the item with the given name.
 */
package launcher.note10.launcher.fingerslideanim;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Workspace$ScrollListener;

import unnamed.PrefsHelper;

/**
 * onTouchEvent always returns false, so this view never reports a touch as consumed; it only draws
 * on top of whatever handles the gesture.
 */
public class FingerSlideAnimView extends View implements Workspace$ScrollListener {
    /**
     * Gates touch spawning together with randomAnimFlag. setEnabled below changes only this flag
     * and does not pass the value on to View.
     */
    private boolean mEnable = true;
    /**
     * True while the frame runnable is posted. It stops start from posting a second copy of the
     * runnable, which would double the frame rate.
     */
    private boolean mStart;
    /**
     * Indexed by each Bubble's location. While it is null or empty, createBubble returns null and
     * start does nothing.
     */
    private Bitmap[] mBitmaps;
    private final Paint mPaint;
    /**
     * Position and time of the last added bubble. A move or up event adds a new one only when the
     * finger has gone more than 30 px and more than 120 ms has passed since this anchor.
     */
    private float lastPointX;
    private float lastPointY;
    private long lastAddTime;
    /**
     * Lets touches spawn bubbles even while mEnable is false. It is set through
     * overScrollFingerAnim and cleared by every stop, including the stop the frame loop makes once
     * the bubbles run out.
     */
    private boolean randomAnimFlag = false;
    /**
     * Item type that chooses the vertical-speed rule in createBubble and the draw mode in onDraw.
     */
    private int mStyle = 1;
    /**
     * The remaining motion parameters are replaced per style in setResourceIDsWithAnim.
     * showNumbers is a bubble's lifetime in frames and also the divisor for its alpha and
     * rotation.
     */
    private int addNumbers = 1;
    private int showNumbers = 50;
    private int maxSpeedY = 10;
    private int minSpeedY = 5;
    private int maxSpeedX = 5;
    private int minSpeedX = 3;
    private int[] mResourceIDs;
    private final RectF drawRectF;
    /**
     * Window coordinates of the spawn point of the intro burst. scrollToPage fills it and the
     * intro thread reads it.
     */
    private final int[] magicFingerLocation;
    private final Random random;
    /**
     * Set once the intro burst has started, so that scrollToPage does nothing from then on.
     */
    private boolean mAlreadyShowAnim;
    private BubbleTextView mMagicFingerIconView;
    private final Launcher mLauncher;
    private boolean mRandomAnimEnable;

    /**
     * Live particles. Touch handling, onDraw and the posted adds change it on the UI thread.
     */
    private final ArrayList<Bubble> bubbles;
    private final Runnable runnable;

    public FingerSlideAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerSlideAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLauncher = Launcher.getLauncher(context);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        drawRectF = new RectF();
        magicFingerLocation = new int[2];
        random = new Random();
        bubbles = new ArrayList<>();
        // Frame loop. It invalidates and reposts itself every 10 ms while bubbles remain. Once the
        // list is empty it calls stop, which resets mStart so that a later start can post it
        // again.
        runnable = new Runnable() {
            @Override
            public final void run() {
                postInvalidate();
                if (bubbles.size() > 0) {
                    postDelayed(runnable, 10);
                } else {
                    stop();
                }
            }
        };
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mLauncher);
        // Read here so that an intro already shown in an earlier session is not replayed.
        mAlreadyShowAnim = defaultSharedPreferences.getBoolean("pref_magic_finger_show_anim", false);
        mRandomAnimEnable = pl.droidsonroids.gif.i.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim", true);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmaps != null && mBitmaps.length > 0 && bubbles.size() > 0) {
            // The loop runs over a copy so that expired bubbles can be removed from the live list
            // mid-loop without a ConcurrentModificationException.
            java.util.ArrayList tempBubbles = new ArrayList(bubbles);

            Iterator iterator = tempBubbles.iterator();
            while (iterator.hasNext()) {
                Bubble next = (Bubble) iterator.next();
                // Apart from stop, this is the only place bubbles leave the list. A bubble created
                // with showNumbers N is drawn N times and removed on the next frame.
                if (next.getShowNumbers() <= 0) {
                    bubbles.remove(next);
                } else {
                    // Bubble does not override equals, so indexOf finds this exact object by
                    // identity. The range check below skips the write-back when the result is -1.
                    int indexOf = bubbles.indexOf(next);
                    // location was drawn from the bitmap count at creation, and
                    // setResourceIDsWithAnim clears the list before it swaps arrays. A null slot
                    // skips drawing, but the bubble still moves and ages below.
                    Bitmap bitmap = mBitmaps[FingerSlideAnimView.Bubble.getLocation(next)];
                    if (bitmap != null) {
                        // The rectangle is centred on the bubble, and the bitmap is drawn at its
                        // own pixel size.
                        drawRectF.left = next.getX() - bitmap.getWidth() / 2.0f;
                        drawRectF.top = next.getY() - bitmap.getHeight() / 2.0f;
                        drawRectF.right = drawRectF.left + bitmap.getWidth();
                        drawRectF.bottom = drawRectF.top + bitmap.getHeight();
                        Paint paint;
                        // Style 4 draws fully opaque with rotation and adds gravity. A bubble
                        // launched with speedY -25 gains 2 per frame and starts falling after
                        // about 13 frames, while its angle 360/40*n drops 9 degrees per frame.
                        if (mStyle == 4) {
                            paint = mPaint;
                            paint.setAlpha(255);
                            drawRotateBitmap(canvas, mPaint, bitmap, (float) 360 / (float) showNumbers * (float) next.getShowNumbers(), next.getX(), next.getY());
                            next.setSpeedY(next.getSpeedY() + 2.0f);
                        } else if (mStyle != 5 && mStyle != 7 && mStyle != 8) {
                            paint = mPaint;
                            // 255/showNumbers is integer division. With 50 frames the step is 5,
                            // so alpha goes from 250 down to 5; with 60 frames the step is 4,
                            // starting at 240.
                            paint.setAlpha(255 / showNumbers * next.getShowNumbers());
                            canvas.drawBitmap(bitmap, null, drawRectF, mPaint);
                        } else {
                            // Styles 5, 7 and 8 fade and spin together. With showNumbers 60 the
                            // angle drops 6 degrees per frame.
                            paint = mPaint;
                            paint.setAlpha(255 / showNumbers * next.getShowNumbers());
                            drawRotateBitmap(canvas, mPaint, bitmap, (float) 360 / (float) showNumbers * (float) next.getShowNumbers(), next.getX(), next.getY());
                        }
                    }

                    // Motion and ageing are applied after drawing, so the first frame shows the
                    // bubble exactly at its spawn point.
                    next.setX(next.getX() + next.getSpeedX());
                    next.setY(next.getY() + next.getSpeedY());
                    next.setShowNumbers(next.getShowNumbers() - 1);
                    if (indexOf < bubbles.size() && indexOf >= 0) {
                        bubbles.set(indexOf, next);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mEnable || randomAnimFlag) {
            float x = event.getX();
            float y = event.getY();
            // Wall-clock time is used only for the 120 ms spacing. Math.abs keeps the test working
            // if the clock steps backwards.
            long currentTimeMillis = System.currentTimeMillis();
            Bubble bubble;
            switch (event.getAction()) {
                // Down sets the distance and time anchor and adds one bubble, but does not start
                // the frame loop. The following move or up event does.
                case MotionEvent.ACTION_DOWN:
                    lastPointX = x;
                    lastPointY = y;
                    lastAddTime = currentTimeMillis;
                    bubble = createBubble(x, y);
                    if (bubble != null) {
                        bubbles.add(bubble);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // The first iteration that passes the test moves the anchor to the current
                    // point, so later iterations in the same event see zero distance. Each event
                    // therefore adds at most one bubble, whatever addNumbers is.
                    for (int i = 0; i < addNumbers; i++) {
                        float f = x - lastPointX;
                        float f2 = y - lastPointY;
                        // For example, a move of (20, 25) gives a distance of about 32, which
                        // passes, but only if more than 120 ms has also passed since the last add.
                        if (((float) Math.sqrt((f * f) + (f2 * f2))) > 30.0f && Math.abs(currentTimeMillis - lastAddTime) > 120L) {
                            lastPointX = x;
                            lastPointY = y;
                            lastAddTime = currentTimeMillis;
                            bubble = createBubble(x, y);
                            if (bubble != null) {
                                bubbles.add(bubble);
                            }
                        }
                    }
                    // start runs on every move or up event, even when nothing was added. It is a
                    // no-op while the loop is already running.
                    start();
                    break;
            }
        }
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns null when no bitmaps are loaded. Callers check for null before adding the result.
     */
    private Bubble createBubble(final float x, final float y) {
        if (mBitmaps != null && mBitmaps.length > 0) {
            final Bubble bubble = new Bubble();
            bubble.setX(x);
            bubble.setY(y);
            // Rejection sampling draws uniformly from [0, maxSpeedX) until the value reaches
            // minSpeedX. The loop can only end while minSpeedX is below maxSpeedX, which every
            // style in setResourceIDsWithAnim keeps; with a minimum of 0 the first draw is
            // accepted.
            float speedX = maxSpeedX * random.nextFloat();
            while (speedX < minSpeedX) {
                speedX = maxSpeedX * random.nextFloat();
            }
            if (!random.nextBoolean()) {
                speedX = -speedX;
            }
            bubble.setSpeedX(speedX);
            float speedY = 0.0f;
            // Styles 1, 4, 6 and 7 move up the screen (negative y), styles 3 and 5 move down, and
            // styles 2 and 8 pick a direction at random. Any other style keeps speedY at 0 and
            // drifts sideways only; style 3, for example, gets a downward speed in [3, 6).
            switch (mStyle) {
                default: {
                    break;
                }
                case 1:
                case 4:
                case 6:
                case 7:
                    speedY = maxSpeedY * random.nextFloat();
                    while (speedY < minSpeedY) {
                        speedY = maxSpeedY * random.nextFloat();
                    }
                    speedY = -speedY;
                    break;
                case 3:
                case 5:
                    speedY = maxSpeedY * random.nextFloat();
                    while (speedY < minSpeedY) {
                        speedY = maxSpeedY * random.nextFloat();
                    }
                    break;
                case 2:
                case 8:
                    speedY = maxSpeedY * random.nextFloat();
                    while (speedY < minSpeedY) {
                        speedY = maxSpeedY * random.nextFloat();
                    }
                    if (!random.nextBoolean()) {
                        speedY = -speedY;
                    }
                    break;
            }
            bubble.setSpeedY(speedY);
            bubble.setLocation(random.nextInt(mBitmaps.length));
            // Lifetime in frames is the showNumbers value current at creation.
            bubble.setShowNumbers(showNumbers);
            return bubble;
        }
        return null;
    }

    /**
     * Runs only until the intro has started. The search walks every shortcut container for a
     * shortcut whose intent data host is launcher_magic_finger and caches the first match. If no
     * match is found the field stays null and the search repeats on the next call.
     */
    public final void scrollToPage() {
        if (!mAlreadyShowAnim) {
            if (mMagicFingerIconView == null) {
                final ArrayList containers = mLauncher.getWorkspace().getAllShortcutAndWidgetContainers(true);
                Iterator iterator1 = containers.iterator();
                BubbleTextView textView = null;
                // The label lets the break at the first match leave both loops.
                search:
                while (iterator1.hasNext()) {
                    ShortcutAndWidgetContainer container = (ShortcutAndWidgetContainer) iterator1.next();
                    int childCount = container.getChildCount();

                    for (int i = 0; i < childCount; i++) {
                        final View childAt = container.getChildAt(i);
                        if (childAt instanceof BubbleTextView && childAt.getTag() != null && childAt.getTag() instanceof ShortcutInfo) {
                            final ShortcutInfo info = (ShortcutInfo) childAt.getTag();
                            if (info.intent != null && info.intent.getData() != null && TextUtils.equals(info.intent.getData().getHost(), "launcher_magic_finger")) {
                                textView = (BubbleTextView) childAt;
                                break search;
                            }
                        }
                    }

                }
                mMagicFingerIconView = textView;
            }

            // 初始全体动画
            boolean b = false;
            final Rect rect = new Rect();
            if (mMagicFingerIconView != null) {
                // getGlobalVisibleRect returns false when no part of the icon is on screen, for
                // example on another page, so the intro waits until the icon is visible.
                b = mMagicFingerIconView.getGlobalVisibleRect(rect);
                mMagicFingerIconView.getLocationInWindow(magicFingerLocation);
                // Spawn point: the icon's horizontal centre and a quarter of its height down. An
                // icon at (100, 200) sized 80x120 gives (140, 230).
                magicFingerLocation[0] = magicFingerLocation[0] + mMagicFingerIconView.getMeasuredWidth() / 2;
                magicFingerLocation[1] = magicFingerLocation[1] + mMagicFingerIconView.getMeasuredHeight() / 4;
            }

            if (b) {
                (new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        MagicFingerItem loveAnimResource = MagicFingerItemHelper.getLoveAnimResource();
                        // This call also runs stop, which clears any touch bubbles before the
                        // intro begins.
                        setResourceIDsWithAnim(loveAnimResource, false);
                        int i = 2500;
                        while (i > 0) {
                            for (int j = 0; j < FingerSlideAnimView.getAddNumbers(FingerSlideAnimView.this) * 3; j++) {
                                final Bubble bubble = spawnBubble(FingerSlideAnimView.this, FingerSlideAnimView.getMagicFingerLocation(FingerSlideAnimView.this)[0], FingerSlideAnimView.getMagicFingerLocation(FingerSlideAnimView.this)[1]);
                                if (bubble != null) {
                                    // Adds are posted to the UI thread because onDraw changes the
                                    // same list there.
                                    post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            getBubbles(FingerSlideAnimView.this).add(bubble);
                                        }
                                    });
                                }
                            }

                            start();
                            i = i - 200;
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                        }

                        // Polls every 100 ms until the intro particles are gone, so that switching
                        // the item does not clear them mid-flight.
                        while (getBubbles(FingerSlideAnimView.this).size() != 0) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                        }
                        final String string = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_magic_finger_position_name", "none");
                        final MagicFingerItem magicFingerItemByName = MagicFingerItemHelper.getMagicFingerItemByName(string);
                        // With no saved item ("none"), the touch trail is turned off but the love
                        // bitmaps stay loaded, so later overscroll trails still have images.
                        if (TextUtils.equals(string, "none")) {
                            setEnabled(false);
                            setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
                        } else {
                            setEnabled(true);
                            setResourceIDsWithAnim(magicFingerItemByName, false);
                        }
                        // The list is empty at this point, so the first frame of the loop calls
                        // stop straight away.
                        start();
                    }
                })).start();
                // Marked as shown as soon as the thread is launched, both in memory and in
                // preferences, so further page scrolls do not start a second intro.
                mAlreadyShowAnim = true;
                PrefsHelper.putValue(PrefsHelper.getInstance(mLauncher).getPreferences(PrefsHelper.getPrefsName(mLauncher)), Boolean.TRUE, "pref_magic_finger_show_anim");
            }
        }
    }

    public final boolean getEnable() {
        return mEnable;
    }

    @Override
    public final void setEnabled(boolean enable) {
        if (mEnable == enable) {
            return;
        }
        mEnable = enable;
    }

    /**
     * The matrix moves the bitmap's centre to the origin, rotates it about that centre and then
     * moves it onto (startX, startY). A 40x40 bitmap is first shifted by (-20, -20). The scale of
     * 1 changes nothing.
     */
    private static void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotation, float startX, float startY) {
        Matrix matrix = new Matrix();
        float width = ((float) bitmap.getWidth()) * 1.0f / 2.0f;
        float height = ((float) bitmap.getHeight()) * 1.0f / 2.0f;
        matrix.postScale(1.0f, 1.0f);
        matrix.postTranslate(-width, -height);
        matrix.postRotate(rotation);
        matrix.postTranslate(startX, startY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Calls stop first, so every old bubble is gone before the parameters and bitmaps change. When
     * flag is true, it then seeds addNumbers*10 bubbles at the view's top-centre area without
     * starting the loop.
     */
    public final void setResourceIDsWithAnim(MagicFingerItem magicFingerItem, boolean flag) {
        stop();
        mResourceIDs = magicFingerItem.getResourcesIDs();
        mStyle = magicFingerItem.getType();
        // An unknown type falls into the default branch and keeps the parameters of the previous
        // item.
        switch (mStyle) {
            case 1: {
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
            case 2: {
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
            case 8: {
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
            case 5: {
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
            case 4: {
                showNumbers = 40;
                addNumbers = 3;
                maxSpeedY = 30;
                minSpeedY = 20;
                maxSpeedX = 5;
                minSpeedX = 0;
                break;
            }
            default: {
                break;
            }
            case 3: {
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 6;
                minSpeedY = 3;
                maxSpeedX = 3;
                minSpeedX = 0;
                break;
            }
            case 6: {
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
            case 7: {
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            }
        }
        // With neither resource IDs nor data, the bitmaps are cleared. createBubble then returns
        // null and start posts nothing until another item is applied.
        if (mResourceIDs == null && magicFingerItem.getData() == null) {
            mBitmaps = null;
            stop();
        } else {
            int i;
            // A resource that is not a BitmapDrawable makes the cast throw ClassCastException.
            // When getDrawable returns null, the slot stays null and onDraw skips it.
            if (mResourceIDs != null && mResourceIDs.length > 0) {
                mBitmaps = new Bitmap[mResourceIDs.length];
                Drawable[] drawables = new Drawable[mResourceIDs.length];

                for (i = 0; i < mResourceIDs.length; i++) {
                    drawables[i] = ResourcesCompat.getDrawable(mLauncher.getResources(), mResourceIDs[i], null);
                    if (drawables[i] != null) {
                        mBitmaps[i] = ((BitmapDrawable) drawables[i]).getBitmap();
                    }
                }
            }

            // Loading the first data entry serves as a probe. When it loads, the data bitmaps
            // replace any resource bitmaps from above, and later entries that return null leave
            // null slots.
            if (magicFingerItem.getData() != null && Request.Companion.loadBitmap(getContext(), magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl()) != null) {
                mBitmaps = new Bitmap[magicFingerItem.getData().length];
                for (i = 0; i < mBitmaps.length; i++) {
                    final Bitmap bitmap = Request.Companion.loadBitmap(getContext(), magicFingerItem.getData()[i], magicFingerItem.getPreviewUrl());
                    mBitmaps[i] = bitmap;
                }
            }

            if (flag) {
                i = 0;
                while (i < addNumbers * 10) {
                    // Before layout getWidth and getHeight are 0, so seeded bubbles would start at
                    // (0, 0).
                    final Bubble bubble = createBubble((float) getWidth() / 2.0f, (float) getHeight() / 4.0f);
                    if (bubble != null) {
                        bubbles.add(bubble);
                    }
                    i++;
                }
            }
        }
    }

    public final void start() {
        // The loop needs bitmaps. mStart makes repeated calls harmless while the runnable is
        // pending.
        if (!mStart && mBitmaps != null) {
            post(runnable);
            mStart = true;
        }
    }

    /**
     * Clears all particles, cancels the pending frame, resets mStart and randomAnimFlag, and
     * invalidates once more so the cleared canvas is drawn.
     */
    public final void stop() {

        bubbles.clear();
        removeCallbacks(runnable);
        mStart = false;
        randomAnimFlag = false;
        postInvalidate();
    }

    /**
     * A fresh result and an upgrade list are applied the same way through applyFetchedItems. A
     * failure or a string upgrade is ignored, which leaves the current items in place.
     */
    public final void initMagicFingerItems(final String name) {
        Request.Companion.requestNodes(getContext(), "https://cdn.example/note20/", "magic_finger", "magic_finger", new Request.Callback<MagicFingerItem>() {
            @Override
            public final void onFail(@NonNull Throwable throwable) {
            }

            @Override
            public final void onResult(@NonNull ArrayList<NodeBean<MagicFingerItem>> arrayList) {
                FingerSlideAnimView.applyFetchedItems(FingerSlideAnimView.this, arrayList, name);
            }

            @Override
            public final void onUpgrade(String s) {
            }

            @Override
            public final void onUpgrade(@NonNull ArrayList<NodeBean<MagicFingerItem>> arrayList) {
                FingerSlideAnimView.applyFetchedItems(FingerSlideAnimView.this, arrayList, name);
            }
        }, TypeToken.get(MagicFingerItem.class).getType());
    }

    public final boolean getRandomAnimFlag() {
        return randomAnimFlag;
    }

    /**
     * Rereads the preference. When it is enabled, the love item is loaded, which also clears
     * current bubbles. When it is disabled, the bitmaps stay as they are but overScrollFingerAnim
     * stops having any effect.
     */
    public final void upDateRandomAnimEnable() {
        mRandomAnimEnable = pl.droidsonroids.gif.i.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim", true);
        if (mRandomAnimEnable) {
            final MagicFingerItem loveAnimResource = MagicFingerItemHelper.getLoveAnimResource();
            setResourceIDsWithAnim(loveAnimResource, false);
        }
    }

    public final void overScrollFingerAnim(boolean b) {
        // With random animation disabled, the flag keeps its current value instead of following b.
        if (!mRandomAnimEnable) {
            return;
        }
        if (b) {
            randomAnimFlag = true;
        } else {
            randomAnimFlag = false;
        }
    }

    /**
     * A mutable particle holding its position, per-frame velocity in pixels, the index of its
     * bitmap in mBitmaps, and its remaining frame count.
     */
    static final class Bubble {
        private float speedX;
        private float speedY;
        private float x;
        private float y;
        private int location;
        private int showNumbers;

        public final float getX() {
            return x;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final float getY() {
            return y;
        }

        public final void setY(float y) {
            this.y = y;
        }

        public final float getSpeedX() {
            return speedX;
        }

        public final void setSpeedX(float speedX1) {
            speedX = speedX1;
        }

        public final float getSpeedY() {
            return speedY;
        }

        public final void setSpeedY(float speedY1) {
            speedY = speedY1;
        }

        public final int getShowNumbers() {
            return showNumbers;
        }

        public final void setShowNumbers(int showNumbers1) {
            showNumbers = showNumbers1;
        }

        public static int getLocation(Bubble bubble) {
            return bubble.location;
        }

        public final void setLocation(int location1) {
            location = location1;
        }
    }

    /**
     * Static accessors give the anonymous runnables in this class access to private state through
     * an explicit instance.
     */
    public static int getAddNumbers(FingerSlideAnimView fingerSlideAnimView) {
        return fingerSlideAnimView.addNumbers;
    }

    public static ArrayList getBubbles(FingerSlideAnimView fingerSlideAnimView) {
        return fingerSlideAnimView.bubbles;
    }

    public static int[] getMagicFingerLocation(FingerSlideAnimView fingerSlideAnimView) {
        return fingerSlideAnimView.magicFingerLocation;
    }

    public static Runnable getRunnable(FingerSlideAnimView fingerSlideAnimView) {
        return fingerSlideAnimView.runnable;
    }

    /**
     * Each fetched node's resources object receives the node's name and preview URL before the
     * whole list replaces the helper's items. If no item matches name, the view keeps its current
     * item and state.
     */
    public static void applyFetchedItems(FingerSlideAnimView view, ArrayList list, String name) {
        ArrayList items = new ArrayList();

        for (int index = 0; index < list.size(); ++index) {
            NodeBean bean = (NodeBean) list.get(index);
            MagicFingerItem item = (MagicFingerItem) bean.getResources();
            item.setName(bean.getName());
            item.setPreviewUrl(bean.getPreview());
            items.add(item);
        }

        MagicFingerItemHelper.setItems(items);
        MagicFingerItem itemByName = MagicFingerItemHelper.getMagicFingerItemByName(name);
        if (itemByName != null) {
            view.setResourceIDsWithAnim(itemByName, false);
            view.start();
        }

    }

    /**
     * Static wrapper for createBubble used by the intro thread. It returns null when no bitmaps
     * are loaded.
     */
    public static FingerSlideAnimView.Bubble spawnBubble(FingerSlideAnimView view, float x, float y) {
        return view.createBubble(x, y);
    }
}
