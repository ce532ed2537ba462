/*
 * Plays a frame animation as a live effect and draws one copy per point in mPoints.
 * setLiveEffectItem decodes every frame up front, either from a GIF resource or from separate
 * image resources with per-frame times, and builds a table of cumulative frame start times. draw
 * measures the elapsed time within the loop, picks a frame through getBitmapIndex and draws it
 * with its bottom centre on each point. Callers can place the points through getBottomCenterPoint
 * and poll isNeedChangeLocation, which is true for a single draw call while frame 0 is showing,
 * once more than 10 s have passed.
 */
package launcher.note10.launcher.liveEffect.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

import pl.droidsonroids.gif.GifDrawable;
import launcher.note10.launcher.liveEffect.Program;

public final class GifDrawHelper extends Program {
    private Context mContext;
    private ArrayList<Bitmap> mBitmaps;
    private final RectF mDstRect;
    private final Rect mSrcRect;

    // start from zero
    private int[] mFrameDuration;
    /**
     * Loop length in ms; draw wraps mCurrentDuration back to 0 once it passes this.
     */
    private int mDuration;
    /**
     * Elapsed ms within the current loop, set in draw and read by getBitmapIndex.
     */
    private int mCurrentDuration;

    private ArrayList<PointF> mPoints;
    private GifItem mGifItem;

    private long mStartTime;
    /**
     * Start of the current 10 s wait before the next location change request.
     */
    private long mChangeLocationStartTime;
    private int mWidth;
    private int mHeight;

    private float mOffsetY;
    private boolean isGifOnIcon;
    private boolean mNeedChangeLocation;

    public GifDrawHelper(Context context) {
        mContext = context;
        mBitmaps = new ArrayList<>();
        mDstRect = new RectF();
        mSrcRect = new Rect();
        mPoints = new ArrayList<>();
    }

    /**
     * After this the lists are null, so draw and setLiveEffectItem must not be called again.
     */
    @Override
    public void release() {
        mContext = null;
        mGifItem = null;
        mBitmaps.clear();
        mBitmaps = null;
        mPoints.clear();
        mPoints = null;
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        mGifItem = (GifItem) item;

        // GIF path: each frame is seeked to and its bitmap stored, and the loop length comes from
        // the GIF's own total duration.
        if (mGifItem.isGifResources()) {
            final int resourceId = mGifItem.getGifResourceId();
            mBitmaps.clear();

            try {
                GifDrawable gifAnimationDrawable = new GifDrawable(
                        mContext.getResources(), resourceId);
                int frames = gifAnimationDrawable.getNumberOfFrames();
                mDuration = gifAnimationDrawable.getDuration();
                // One slot more than there are frames, so entry k is when frame k starts and the
                // last entry is the total; frame times 100 and 200 give {0, 100, 300}.
                mFrameDuration = new int[frames + 1];
                for (int i = 0; i < frames; i++) {
                    if (i == 0)
                        mFrameDuration[i] = 0;
                    mFrameDuration[i + 1] = mFrameDuration[i] + gifAnimationDrawable.getFrameDuration(i);
                    Bitmap bitmap = gifAnimationDrawable.seekToFrameAndGet(i);
                    mBitmaps.add(bitmap);
                }
                gifAnimationDrawable.stop();
                gifAnimationDrawable.recycle();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (ExceptionInInitializerError e) { }
        } else {
            final int[] resourceIDs = mGifItem.getResourceIDs();
            final int[] times = mGifItem.getFrameTimes();
            mBitmaps.clear();
            // Frame-list path: resourceIDs and times are read pairwise, and here the loop length
            // is the sum of the times.
            int length = resourceIDs.length;
            mFrameDuration = new int[length + 1];
            for (int i = 0; i < length; i++) {
                if (i == 0) mFrameDuration[i] = 0;
                mFrameDuration[i + 1] = mFrameDuration[i] + times[i];

                final Bitmap bitmap = BitmapFactory
                        .decodeResource(mContext.getResources(), resourceIDs[i])
                        .copy(Bitmap.Config.ARGB_8888, true);
                mBitmaps.add(bitmap);
            }
            mDuration = mFrameDuration[length];
        }

        // One point per drawn copy; each starts at (0, 0), which draw treats as unset.
        final int count = mGifItem.getCount();
        mPoints.clear();
        for (int i = 0; i < count; i++) {
            mPoints.add(new PointF());
        }
        isGifOnIcon = true;
        mOffsetY = mGifItem.getOffsetY();
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    private int getBitmapIndex() {
        // With fewer than two frames, frame 0 is always used.
        if (mFrameDuration != null && mFrameDuration.length > 2) {
            // Returns the first frame whose end time is at or after mCurrentDuration, with frame 0
            // at time 0; table {0, 100, 300} at 150 ms gives frame 1, and a time past the last
            // entry falls through to 0.
            for (int i = 0; i < mFrameDuration.length - 1; i++) {
                if (mCurrentDuration == mFrameDuration[0]) {
                    return i;
                }

                if (mCurrentDuration == mFrameDuration[i + 1]) {
                    return i;
                }
                if (mCurrentDuration > mFrameDuration[0]
                        && mCurrentDuration < mFrameDuration[i + 1]) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Timing runs only once a loop length is known; otherwise mCurrentDuration keeps its last
        // value.
        if (mDuration > 0) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }

            mCurrentDuration = (int) (System.currentTimeMillis() - mStartTime);
            // On a wrap, the next call restarts the loop clock from the current time.
            if (mCurrentDuration > mDuration) {
                mStartTime = 0;
                mCurrentDuration = 0;
            }

            if (mChangeLocationStartTime == 0) {
                mChangeLocationStartTime = System.currentTimeMillis();
            }

            int changeLocationCurrentTime = (int) (System.currentTimeMillis()
                    - mChangeLocationStartTime);
            mNeedChangeLocation = false;
            // After more than 10 s, a location change is requested only while frame 0 is showing,
            // and the 10 s wait then restarts.
            if (changeLocationCurrentTime > 5000 * 2) {
                mNeedChangeLocation = getBitmapIndex() == 0;
            }
            if (mNeedChangeLocation) {
                mChangeLocationStartTime = 0;
            }
        }

        // Nothing is drawn before setLiveEffectItem has loaded frames.
        if (mFrameDuration == null || mBitmaps.size() <= 0)
            return;

        final int index = getBitmapIndex();
        // An index with no decoded bitmap draws nothing this frame.
        final Bitmap bitmap = index < mBitmaps.size() ? mBitmaps.get(index) : null;
        if (bitmap == null) return;

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        mSrcRect.set(0, 0, width, height);

        // Every copy is 130 px wide, with the height kept to the bitmap's aspect ratio, e.g. a
        // 200×300 bitmap gives 195 px.
        final float itemWidth = 130;
        final float itemHeight = itemWidth / bitmap.getWidth() * bitmap.getHeight();

        for (PointF point : mPoints) {
            // A point with x or y at 0 counts as unset and uses mWidth / (count + 1),
            // integer-divided, and half the height; a width of 1080 with 2 points gives x 360.
            float x = mWidth / (mPoints.size() + 1);
            float y = mHeight / 2.0f;
            if (point.x != 0 && point.y != 0) {
                x = point.x;
                y = point.y;
            }

            // The point marks the bottom centre of the image, shifted down by mOffsetY.
            mDstRect.set(x - itemWidth / 2, y - itemHeight + mOffsetY,
                    x + itemWidth / 2, y + mOffsetY);

            // don't show item if it out of the viewport
            if (mDstRect.right <= 0 || mDstRect.left >= mWidth)
                continue;

            canvas.drawBitmap(bitmap, mSrcRect, mDstRect, null);
        }

    }

    /**
     * Returns the same list draw reads, so points the caller changes are used on the next draw.
     */
    public ArrayList<PointF> getBottomCenterPoint() {
        return mPoints;
    }

    public boolean isGifOnIcon() {
        return isGifOnIcon;
    }

    public boolean isNeedChangeLocation() {
        return mNeedChangeLocation;
    }

}
