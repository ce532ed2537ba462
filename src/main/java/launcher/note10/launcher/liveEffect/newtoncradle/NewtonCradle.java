package launcher.note10.launcher.liveEffect.newtoncradle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.Program;

/**
 * A Newton's cradle: a row of balls on strings under a bar at the top of the surface. The outer
 * balls swing out in turn, each knocking the other one away; the balls show the pictures the
 * user picked for the effect.
 */
public final class NewtonCradle extends Program {
    private static final float MAX_ANGLE = 35.0f;
    private static final int SWING_TIME = 800;
    private Context mContext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArrayList<Bitmap> mPictures = new ArrayList<>();
    private static final int COUNT = 5;
    private float mScale = 1.0f;
    private int mWidth;
    private int mHeight;
    private long mStartTime;

    public NewtonCradle(Context context) {
        mContext = context;
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        NewtonCradleItem cradleItem = (NewtonCradleItem) item;
        mScale = cradleItem.getScale(mContext);
        mPictures.clear();
        String[] paths = cradleItem.getPicturePaths(mContext);
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    mPictures.add(bitmap);
                }
            }
        }
    }

    public int getPictureCount() {
        return mPictures.size();
    }

    /**
     * The angle of ball index at a time in the cycle: the first ball swings out and back, then
     * the last one; the others hang still.
     */
    public float getAngle(int index, long time) {
        long cycle = time % (SWING_TIME * 2);
        float swing = (float) Math.sin(Math.PI * (cycle % SWING_TIME) / SWING_TIME) * MAX_ANGLE;
        if (index == 0 && cycle < SWING_TIME) {
            return swing;
        }
        if (index == COUNT - 1 && cycle >= SWING_TIME) {
            return -swing;
        }
        return 0.0f;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mWidth <= 0 || COUNT <= 0) {
            return;
        }
        if (mStartTime == 0) {
            mStartTime = System.currentTimeMillis();
        }
        long time = System.currentTimeMillis() - mStartTime;
        float diameter = mWidth * 0.7f / COUNT * mScale;
        float radius = diameter / 2.0f;
        float barY = mHeight / 6.0f;
        float length = mHeight / 5.0f;
        float left = (mWidth - diameter * COUNT) / 2.0f;
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(6.0f);
        canvas.drawLine(left - radius, barY, left + diameter * COUNT + radius, barY, mPaint);
        for (int index = 0; index < COUNT; index++) {
            float pivotX = left + radius + index * diameter;
            double angle = Math.toRadians(getAngle(index, time));
            // Positive angles swing to the left, away from the row.
            float ballX = pivotX - (float) Math.sin(angle) * length;
            float ballY = barY + (float) Math.cos(angle) * length;
            mPaint.setColor(Color.LTGRAY);
            mPaint.setStrokeWidth(3.0f);
            canvas.drawLine(pivotX, barY, ballX, ballY, mPaint);
            mRect.set(ballX - radius, ballY - radius, ballX + radius, ballY + radius);
            if (mPictures.isEmpty()) {
                mPaint.setColor(Color.HSVToColor(new float[]{index * 360.0f / COUNT, 0.6f, 0.9f}));
                canvas.drawOval(mRect, mPaint);
            } else {
                canvas.drawBitmap(mPictures.get(index % mPictures.size()), null, mRect, null);
            }
        }
    }

    @Override
    public void release() {
        mPictures.clear();
        mContext = null;
    }
}
