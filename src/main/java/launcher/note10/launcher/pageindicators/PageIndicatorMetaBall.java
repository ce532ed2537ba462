/*
 * Draws the workspace page indicator as a row of dots plus one smaller moving dot, which is joined
 * to any nearby dot by a filled bridge path so the two look like merging blobs. setScroll and
 * setActiveMarker turn the scroll state into a page index and fraction for moveFirstMetaball,
 * which stores the moving dot's x in lastLength; onDraw reads it. initCircle rebuilds the dots
 * from internalCount, which onPageCountChanged sets to the page count plus one. The view also
 * hosts the all-apps handle child, which it wires to the launcher and to which it forwards
 * accessibility calls.
 */
package launcher.note10.launcher.pageindicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.dynamicui.ExtractionUtils;
import launcher.note10.launcher.util.UIUtils;

import pl.droidsonroids.gif.i;

public class PageIndicatorMetaBall extends PageIndicator {
	
	private final int mIndicatorType = 1;
	private int mActivePage;
    private ImageView mAllAppsHandle;
    private final Launcher mLauncher;

	/* meta ball vars */

    public final Paint paint = new Paint();
    
    /**
     * Scales the bridge handle length; the handle ratio in onDraw is capped at 0.6 times this, so
     * 1.2.
     */
    private final float handle_len_rate = 2f;
    private float radius = 2f;
    private float ITEM_DIVIDER = 12f;
    private Circle circle;
    private final ArrayList<Circle> circlePaths = new ArrayList<Circle>();
    
    /**
     * Computed from the unscaled radius of 2, so 10, then scaled by density in the constructor;
     * with density 3 it becomes 30 px.
     */
    private float maxDistance = 5f * radius;
    
    /**
     * Dot count including the moving dot; the 6 holds only until onPageCountChanged replaces it.
     */
    private int internalCount = 6;
    
    /**
     * Both become 1 / internalCount in initCircle, the fraction of maxLength between two dots.
     */
    private float initialTime; // 0~1
    private float unitTime; // 0~1
    float mOriginAlpha = 1f;
    /**
     * 255 while a scroll is in progress and mThemeAlpha at rest; onDraw applies it to the paint.
     */
    int mMetaAlpha = 255;
    private int mThemeAlpha;
    
    private float strokeWidth = 1;
    
    /**
     * Reused on every frame to hold the bounds of the moving dot.
     */
    private final RectF mMovingBal1 = new RectF();
    
    public PageIndicatorMetaBall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public PageIndicatorMetaBall(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, defStyle, 0);
        typedArray.getInteger(0, 15);
        
		setWillNotDraw(false);
		
		typedArray.recycle();
		
        mLauncher = Launcher.getLauncher(context);
        
		
		/* meta ball */
        Context cont = getContext();
		// Converts the dp sizes to pixels; with density 3, radius 2 becomes 6 px and ITEM_DIVIDER
		// 12 becomes 36 px.
		final float scale = cont.getResources().getDisplayMetrics().density;
		radius = radius * scale;
		ITEM_DIVIDER = ITEM_DIVIDER * scale;
		maxDistance = maxDistance * scale;
		strokeWidth = strokeWidth * scale;		
		
        setCaretDrawable(new CaretDrawable(cont));
        
        
        // Only "Auto", "Dark" and "Light" are handled; any other value leaves mMetaAlpha at 255
        // and the paint colour unchanged.
        final String background_color = i.getString(getContext(), R.string.pref_desktop_color_default, "pref_desktop_color");
        final Palette palette = UIUtils.getWallpaperPalette();
        if(TextUtils.equals(background_color,"Auto")) {
			if(palette != null) {
				// In Auto mode the choice follows the wallpaper palette, and it falls back to the
				// Light values when no palette is available.
				mMetaAlpha = (ExtractionUtils.isSuperLight(palette)) ? 165 : 178;
				paint.setColor((ExtractionUtils.isSuperLight(palette)) ? -16777216 : -1);
			} else {
				mMetaAlpha = 178;
				paint.setColor(-1);
			}
		} else if(TextUtils.equals(background_color,"Dark")) {
			mMetaAlpha = 165;
			paint.setColor(-16777216);
		} else if(TextUtils.equals(background_color,"Light")) {
			mMetaAlpha = 178;
			paint.setColor(-1);
		}

		// Kept so moveFirstMetaball can restore the resting alpha after a scroll raises it to 255.
		mThemeAlpha = mMetaAlpha;
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		initCircle();
		// Puts the moving dot on the first static dot, which stands for page 0.
		lastLength = maxLength* initialTime;
		invalidate();
		requestLayout();

	}
	
    /**
     * Converts a polar angle and length into an x,y offset.
     */
    private static float[] getVector(float angle, float mantissa)
    {
    	float remain[] = new float[2];
        double x, y;
        x  = Math.cos(angle);
        y  = Math.sin(angle);
        x  *= mantissa;
        y  *= mantissa;
        remain[0] = (float) x;
        remain[1] = (float) y;
                       
        return remain;
    }
	



	/**
	 * Static dot i sits at x = (2 * radius + ITEM_DIVIDER) * i, and maxLength is internalCount of
	 * those steps. So maxLength * (p + 1) / internalCount lands exactly on dot p + 1, which is how
	 * the moving dot is placed on page p.
	 */
	private void initCircle() {
		Circle circleData = new Circle();
		circleData.center = new float[] {radius+ITEM_DIVIDER, radius * 2f };
		// The moving dot is four fifths the size of the others.
		circleData.radius = radius / 5f * 4f;
		circlePaths.clear();
		circlePaths.add(circleData);
		
		for (int i = 1; i < internalCount; i++) {
			circleData = new Circle();
			circleData.center = new float[] {
					(radius * 2 + ITEM_DIVIDER) * i,
					radius * 2};
			circleData.radius = radius;
			
			circlePaths.add(circleData);
		}
		maxLength = radius*2 * internalCount + ITEM_DIVIDER * internalCount;
		
		
		unitTime = initialTime = 1f/(float)internalCount;
	}
	

	
	
	
	private float maxLength;
	private float lastLength;
	public final void moveFirstMetaball(final float offset, int position) {

		// An offset strictly between 0 and 1 means a scroll is in progress, so the dot is drawn
		// opaque. It invalidates only when the alpha actually changes.
		if ((offset != 0) && (offset != 1) && (mMetaAlpha != 255)) {
			mMetaAlpha = 255;
			invalidate();
		} else if ((offset == 0 || offset == 1) && (mMetaAlpha != mThemeAlpha)) {
			mMetaAlpha = mThemeAlpha;
			invalidate();
		}

		float move = unitTime * offset;
		float cValue = position * unitTime + initialTime;
		
		// on the last page the first ball only snaps to an end,
		// on the other pages it follows the scroll.
		if (position < mNumPages - 1 && position >= 0) {
			// Within a page the progress is clamped to one step. With 6 dots, page 1 and offset
			// 0.5 give cValue = 2/6 + 1/12, so the dot rests halfway between dots 2 and 3.
			cValue = Math.max(0f, Math.min(move, unitTime)) + cValue;
			lastLength = maxLength * cValue;
		} else {
			// For the last page, cValue is 1 - initialTime, so edge is 0 and the dot snaps to the
			// last dot. A value near the start snaps to the first dot; any value between keeps
			// edge 0.5, which leaves lastLength as it was.
			cValue = cValue + move;
			float edge = (cValue >= (1f - initialTime)) ? 0 :
				(cValue <= initialTime) ? 1 : 0.5f;
			if (edge >= 1) {
				lastLength = maxLength * initialTime;
			} else if (edge <= 0) {
				lastLength = maxLength * (1f - initialTime);
			}
		}
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (mIndicatorType == 0) return;
		
		// The first entry is the moving dot; its stored x is overwritten with lastLength on every
		// frame.
		circle = circlePaths.get(0);
		int savedA = paint.getAlpha();
		if(circlePaths.size()>0){
			circle.center[0] = lastLength;
		
			paint.setAlpha(mMetaAlpha);

			mMovingBal1.left = circle.center[0] - circle.radius;
			mMovingBal1.top = circle.center[1] - circle.radius;
			mMovingBal1.right = mMovingBal1.left + circle.radius * 2;
			mMovingBal1.bottom = mMovingBal1.top + circle.radius * 2;
		
			canvas.drawCircle(mMovingBal1.centerX(), mMovingBal1.centerY(),  circle.radius, paint);

		}

		for (int ii = 1; ii < circlePaths.size(); ii++) {
			RectF rt1 = new RectF();
			Circle p = circlePaths.get(0);
			rt1.left = p.center[0] - p.radius;
			rt1.top = p.center[1] - p.radius;
			rt1.right = rt1.left + p.radius * 2;
			rt1.bottom = rt1.top + p.radius * 2;
			
			RectF rt2 = new RectF();
			Circle other = circlePaths.get(ii);
			rt2.left = other.center[0] - other.radius;
			rt2.top = other.center[1] - other.radius;
			rt2.right = rt2.left + other.radius * 2;
			rt2.bottom = rt2.top + other.radius * 2;
			
			float c1[] = new float[] { rt1.centerX(), rt1.centerY() };
			float c2[] = new float[] { rt2.centerX(), rt2.centerY() };
			float distance = (float) Math.sqrt((c1[0] - c2[0])*(c1[0] - c2[0]) + (c1[1] - c2[1])*(c1[1] - c2[1]));
			
			float r1 = rt1.width()/2f;
			
			float r2 = rt2.width()/2f;
		
			// The factor reaches 2 when the centres coincide; at half of maxDistance the dot is
			// drawn 1.5 times its size.
			if (distance <= maxDistance) {
				// the ball grows while the moving ball is near
				r2 *= (1f+1f*(1f-(distance/maxDistance)));
				canvas.drawCircle(rt2.centerX(), rt2.centerY(),  r2, paint);
			} else {
				canvas.drawCircle(rt2.centerX(), rt2.centerY(),  other.radius , paint);
			}
			
			// No bridge is drawn when the dots are too far apart, or when one circle lies wholly
			// inside the other.
			if (r1 == 0 || r2 == 0 || distance > maxDistance) {
				continue;
			}

			if (distance <= Math.abs(r1 - r2)) {
				continue;
			}

			float d1 = 0;
			float d2 = 0;
			// When the circles overlap, d1 and d2 come from the law of cosines and are the
			// half-angles of the overlap seen from each centre; when they are apart, both are 0.
			if (distance >= r1+r2) {
				d1 = 0;
				d2 = 0;
			} else {
				d1 = (float) Math.acos(
						(r1 * r1 + distance * distance - r2 * r2)/ (2 * r1 * distance)	);
				d2 = (float) Math.acos(
						(r2 * r2 + distance * distance - r1 * r1)/ (2 * r2 * distance));
			}

			float[] v = new float[] { c2[0] - c1[0], c2[1] - c1[1] };
			float rad = (float) Math.atan2(v[1], v[0]);
			// The angle from the centre line to the outer tangent between the two circles.
			float d3 = (float) Math.acos((r1-r2)/distance);

			float u1 = (d3 - d1);
			
			//d3 = 굵기 좌우각도
			//d1 = 거리에따른 좌우각도
			double u2 = (Math.PI - d2 - d3);
			// The anchor points are pulled 60% of the way from the overlap angles toward the
			// tangent angles.
			u1 = u1 * 0.6f;
			u2 = u2 * 0.6f;
			float angle1 = rad + d1 + u1;
			float angle2 = rad - d1 - u1;
			float angle3 = (float) (rad + Math.PI - d2 - u2);
			float angle4 = (float) (rad - Math.PI + d2 + u2);
			float[] p1 = new float[] { c1[0] + getVector(angle1, r1)[0],
					c1[1] + getVector(angle1, r1)[1] };
			float[] p2 = new float[] { c1[0] + getVector(angle2, r1)[0],
					c1[1] + getVector(angle2, r1)[1] };
			float[] p3 = new float[] { c2[0] + getVector(angle3, r2)[0],
					c2[1] + getVector(angle3, r2)[1] };
			float[] p4 = new float[] { c2[0] + getVector(angle4, r2)[0],
					c2[1] + getVector(angle4, r2)[1] };
			float[] v21 = new float[] { p3[0] - p1[0], p3[1] - p1[1] };
			float u = (float) Math.sqrt(v21[1] * v21[1] + v21[0] * v21[0]);

			// The handle length is the p1 to p3 distance divided by the summed radii, capped at
			// 1.2. It is then scaled down by d once the centres come closer than half the summed
			// radii, which keeps the curve from bulging as the dots merge.
			float max1 = 0.6f * handle_len_rate;
			float totalRadius = (r1 + r2);
			float d = Math.min(1f, distance * 2f / totalRadius);
			u = u / totalRadius;
			u = Math.min(max1, u);
			u = u * d;
			float extra_p1 = r1 * u;
			float extra_p2 = r2 * u;

			float[] handle1 = getVector(angle1 - (float) (Math.PI / 2),
					extra_p1);//브러쉬핸들좌우
			float[] handle2 = getVector(angle3 + (float) (Math.PI / 2),
					extra_p2);//브러쉬핸들좌우
			float[] handle3 = getVector(angle4 - (float) (Math.PI / 2),
					extra_p2);//브러쉬핸들좌우
			float[] handle4 = getVector(angle2 + (float) (Math.PI / 2), extra_p1);//브러쉬핸들좌우

			// The outline runs along one curve from the moving dot to the other dot, then across
			// it, then back along the mirrored curve, and is filled with the same paint as the
			// dots.
			Path path = new Path();
			path.moveTo(p1[0], p1[1]);
			
			path.cubicTo(p1[0] + handle1[0], p1[1] + handle1[1],
					p3[0] + handle2[0], p3[1] + handle2[1], p3[0], p3[1]);

			path.lineTo(p4[0], p4[1]);

			path.cubicTo(p4[0] + handle3[0], p4[1] + handle3[1],
					p2[0] + handle4[0], p2[1] + handle4[1], p2[0], p2[1]);

			path.lineTo(p1[0], p1[1]);

			path.close();

			canvas.drawPath(path, paint);
			
		}
		// Restored so the colour alpha that setNewColorAndReflash preserves is not lost after
		// drawing.
		paint.setAlpha(savedA);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// Requires a child with this id; without it the accessibility and content-description
		// forwards below would have no target.
		mAllAppsHandle = (ImageView) findViewById(R.id.all_apps_handle);
		mAllAppsHandle.setImageDrawable(getCaretDrawable());
		mAllAppsHandle.setOnClickListener(mLauncher);
		mAllAppsHandle.setOnFocusChangeListener(mLauncher.mFocusHandler);
		mLauncher.setAllAppsButton(mAllAppsHandle);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mIndicatorType == 0) { 
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		
		// Width covers every dot step, and height is four dot diameters.
		int desiredWidth = (int)(maxLength + getPaddingLeft() + getPaddingRight());
		int desiredHeight = (int)((radius * 2 * 4 + getPaddingTop() + getPaddingBottom()));

		int width = resolveSizeAndState(desiredWidth, widthMeasureSpec, 1);
		int height = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
		// The all-apps handle inside must be measured too, or it is laid out with no size.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public final void onPageCountChanged() {
		// One dot for each page plus the moving dot.
		internalCount = mNumPages+1;
		initCircle();
		
		invalidate();
		requestLayout();
	}

    /**
     * Returns the value last set, not the view's effective alpha; setScroll uses it to skip
     * updates while the indicator is hidden.
     */
    @Override
    public final float getAlpha() {
        return mOriginAlpha;
    }

    @Override
    public final void setAlpha(float alpha) {
        mOriginAlpha = alpha;
        super.setAlpha(alpha);
    }

    @Override
    public final void setAccessibilityDelegate(View.AccessibilityDelegate delegate) {
        mAllAppsHandle.setAccessibilityDelegate(delegate);
    }

	/**
	 * Redraws only the region of the drawable that asked, such as the caret.
	 */
	@Override
	public final void invalidateDrawable(Drawable drawable) {
		invalidate(drawable.getBounds());
	}
	
	@Override
    public final void setScroll(int currentScroll, int totalScroll) {
        // Needs at least two pages, since it divides by the number of gaps between pages.
        if (mOriginAlpha == 0 || mNumPages == 0 || mNumPages - 1 == 0) {
            return;
        }
        final int panelCount = mNumPages - 1;
        // With 4 pages and totalScroll 3000, panelWidth is 1000. A currentScroll of 1250 then
        // gives page 1 with offset 0.25, and a scroll of exactly 3000 gives page 3, the last page.
        final int panelWidth = totalScroll / panelCount;
        if (panelWidth == 0) {
            return;
        }
        final int activePage = currentScroll / panelWidth;
        final float offset = (currentScroll % panelWidth) * 1.0f / panelWidth;
        mActivePage = activePage;
        moveFirstMetaball(offset, activePage);
    }	
	
	@Override
    public final void setNewColorAndReflash(int color) {
        super.setNewColorAndReflash(color);

		// Paint.setColor also replaces the alpha, so the alpha is saved and put back.
		final int savedA = paint.getAlpha();
		paint.setColor(color);
		paint.setAlpha(savedA);
		
		invalidate();
    }

    @Override
    public final void setContentDescription(CharSequence label) {
        mAllAppsHandle.setContentDescription(label);
    }    
    
	@Override
    public final void setActiveMarker(int activePage) {
        // Ignores repeated calls for the same page, and snaps the dot there with a zero offset.
        if (mActivePage != activePage) {
            mActivePage = activePage;
            final float offset = 0.0f;
            moveFirstMetaball(offset, activePage);
        }
    }	

    /**
     * Centre is stored as an x,y pair in pixels.
     */
    static final class Circle {
        float[] center;
        float radius;
    }

}
