/*
 * A guide screen where the user picks between the current wallpaper and a bundled recommended
 * image by tapping either preview, its label or its checkbox. onFinishInflate looks up the child
 * views, crops the bundled bitmap into a background and a smaller preview, draws the initial
 * choice and registers this view as the click listener. Each tap stores the choice in
 * mCheckedWhich as "now" or "recommend". updateUI then redraws both previews, labels, checkboxes
 * and the background from that string.
 */
package launcher.note10.launcher.wallpaperrecommendation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.UIUtils;
import launcher.note10.launcher.views.RippleView;

import pl.droidsonroids.gif.i;

import unnamed.BitmapColorUtil;

@Deprecated
public class WallpaperRecommendationView extends RelativeLayout implements Insettable, View.OnClickListener {

    public static final int RIPPLE_COMPLETE_ACTION = 0;

    private RelativeLayout mBackground;

    private ImageView mIvNowPic;

    private RelativeLayout mNowPic;

    private RelativeLayout mRecommendPic;

    private View mRecommendText;

    private View mCurrentText;

    private RippleView mCheck;

    private TextView mSkip;

    private LinearLayout llBottom;

    private LinearLayout wallpaperRecommendCurrent;

    private ImageView ivWallpaperRecommend;

    private CheckBox mCheckBox1;

    private CheckBox mCheckBox2;

    /**
     * Compared with TextUtils.equals everywhere, and only "now" and "recommend" are acted on.
     * Starting at "recommend" makes the first updateUI in onFinishInflate highlight the
     * recommended preview.
     */
    private String mCheckedWhich = "recommend";

    /**
     * Built once in onFinishInflate and reused each time "recommend" is chosen outside the 3D
     * launcher.
     */
    private BitmapDrawable mDrawableRecommend;

    private final Context mContext;

    public WallpaperRecommendationView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        mContext = context;
    }

    /**
     * Insets are ignored; instead, onAttachedToWindow adds the navigation bar height to the bottom
     * margin.
     */
    @Override
    public final void setInsets(Rect insets) {
    }

    @Override
    public final void onClick(View v) {
        // The preview, the label and the checkbox on each side lead to the same choice, so tapping
        // any of them keeps all three in step.
        int id = v.getId();
        if (id == R.id.wallpaper_recommend_now_pic || id == R.id.current_text
                || id == R.id.checkbox1) {
            mCheckedWhich = "now";
            updateUI();
        } else if (id == R.id.wallpaper_recommend_recommend_pic || id == R.id.recommend_text
                || id == R.id.checkbox2) {
            mCheckedWhich = "recommend";
            updateUI();
        } else if (id == R.id.wallpaper_recommend_skip) {
            throw null;
        } else if (id == R.id.wallpaper_recommend_current) {
            // Tapping the current-wallpaper panel redraws the screen with the choice left
            // unchanged.
            updateUI();
        }
    }

    /**
     * "now" clears this view's own background. "recommend" sets the cropped image, but only
     * outside the 3D launcher. In the 3D launcher the "recommend" branch leaves the background as
     * it was.
     */
    private void setViewBackground(){
        if (TextUtils.equals(mCheckedWhich, "now")) {
            mBackground.setBackground(null);
        } else if (TextUtils.equals(mCheckedWhich, "recommend")) {
            if (!Utilities.IS_3D_LAUNCHER) {
                mBackground.setBackground(mDrawableRecommend);
            }
        }
    }
    /**
     * The chosen side gets a 152 by 321 dp frame with 1 dp side padding and the selected phone
     * outline. The other side gets 150 by 320 dp, 0.5 dp padding, the plain outline and a
     * half-transparent label. Any value of mCheckedWhich other than the two handled strings
     * changes nothing. Every field used here is set in onFinishInflate, so this must not run
     * earlier.
     */
    private void updateUI(){
        // Fresh params are made on each call, so the two previews never share one params object.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 152), UIUtils.dip2px(getContext(), 321));
        LinearLayout.LayoutParams mSelParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 320));
        if (TextUtils.equals(mCheckedWhich, "now")) {
            mNowPic.setLayoutParams(mParams);
            mNowPic.setPadding(UIUtils.dip2px(getContext(), 1), mNowPic.getPaddingTop(), UIUtils.dip2px(getContext(), 1), mNowPic.getPaddingBottom());
            mRecommendPic.setLayoutParams(mSelParams);
            mRecommendPic.setPadding(UIUtils.dip2px(getContext(), 0.5f), mRecommendPic.getPaddingTop(), UIUtils.dip2px(getContext(), 0.5f), mRecommendPic.getPaddingBottom());
            mNowPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));
            mRecommendPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model));
            mRecommendText.setAlpha(0.5f);
            mCurrentText.setAlpha(1f);
            mCheckBox1.setChecked(true);
            mCheckBox2.setChecked(false);

            // In the 3D launcher, BitmapColorUtil.applyColor runs before the background update in
            // this branch. In the other branch, i.saveWallpaper3d runs after it.
            if (Utilities.IS_3D_LAUNCHER) BitmapColorUtil.applyColor(mContext);
            setViewBackground();
        } else if (TextUtils.equals(mCheckedWhich, "recommend")) {
            mNowPic.setLayoutParams(mSelParams);
            mNowPic.setPadding(UIUtils.dip2px(getContext(), 0.5f), mNowPic.getPaddingTop(), UIUtils.dip2px(getContext(), 0.5f), mNowPic.getPaddingBottom());
            mRecommendPic.setLayoutParams(mParams);
            mRecommendPic.setPadding(UIUtils.dip2px(getContext(), 1), mRecommendPic.getPaddingTop(), UIUtils.dip2px(getContext(), 1), mRecommendPic.getPaddingBottom());
            mNowPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model));
            mRecommendPic.setBackground(getResources().getDrawable(R.drawable.guide_phone_model_sel));
            mRecommendText.setAlpha(1f);
            mCurrentText.setAlpha(0.5f);
            mCheckBox1.setChecked(false);
            mCheckBox2.setChecked(true);
            setViewBackground();
            if (Utilities.IS_3D_LAUNCHER) i.saveWallpaper3d(mContext);
        }
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The navigation bar height is added to the margin the bottom bar already has, so its
        // buttons sit above the bar. For example, a 16 px margin with a 48 px bar becomes 64 px.
        int navBarHeight = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources())) {
            // A zero height or a missing bottom bar leaves the margin as it is.
            if (navBarHeight != 0 && llBottom != null) {
                ((MarginLayoutParams) llBottom.getLayoutParams()).bottomMargin =
                        ((MarginLayoutParams) llBottom.getLayoutParams()).bottomMargin + navBarHeight;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // All child lookups happen here. Clicks and updateUI dereference these fields, so they
        // rely on inflation having finished.
        mBackground = (RelativeLayout)findViewById(R.id.wallpaper_recommend_terms);
        mIvNowPic = (ImageView)findViewById(R.id.wallpaper_recommend_now_pic_iv);
        mNowPic = (RelativeLayout) findViewById(R.id.wallpaper_recommend_now_pic);
        mRecommendPic = (RelativeLayout) findViewById(R.id.wallpaper_recommend_recommend_pic);
        mRecommendText = findViewById(R.id.recommend_text);
        mCurrentText = findViewById(R.id.current_text);
        mCheck = (RippleView) findViewById(R.id.wallpaper_recommend_check);
        mSkip = (TextView) findViewById(R.id.wallpaper_recommend_skip);
        llBottom = (LinearLayout) findViewById(R.id.wallpaper_recommend_bottom);
        wallpaperRecommendCurrent = (LinearLayout) findViewById(R.id.wallpaper_recommend_current);
        ivWallpaperRecommend = (ImageView)findViewById(R.id.iv_wallpaper_recommend);
        mCheckBox1 = (CheckBox) findViewById(R.id.checkbox1);
        mCheckBox2 = (CheckBox) findViewById(R.id.checkbox2);
        // From Android 8.1 on, the current-wallpaper panel replaces the image preview. Earlier
        // versions show the image preview and hide the panel.
        if (Utilities.ATLEAST_OREO_MR1) {
            mIvNowPic.setImageResource(R.drawable.guide_wallpaper_default);
            mIvNowPic.setVisibility(View.GONE);
            wallpaperRecommendCurrent.setVisibility(View.VISIBLE);
        } else {
            mIvNowPic.setVisibility(View.VISIBLE);
            wallpaperRecommendCurrent.setVisibility(View.GONE);
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_recommend);
        Bitmap b1 = null;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The width is chosen so the crop has the screen's aspect ratio at the bitmap's full
        // height. For example, a 1080 by 2160 screen and a bitmap 1920 tall give 1080 × 1920 /
        // 2160 = 960 px.
        int width = (int) (screenWidth * (float)bitmap.getHeight() / screenHeight);
        // The crop always starts at the left edge. Its width is capped at the bitmap's width, so
        // createBitmap never reads past the source's right edge. Cropping works on a mutable
        // ARGB_8888 copy of the decoded bitmap.
        b1 = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true),
                0, 0, width>bitmap.getWidth()?bitmap.getWidth():width, bitmap.getHeight());
        mDrawableRecommend = new BitmapDrawable(b1);
        int dp286 = Utilities.pxFromDp(286.0f, getResources().getDisplayMetrics());
        int dp149 = Utilities.pxFromDp(149.0f, getResources().getDisplayMetrics());
        Bitmap b2 = null;
        // This crop follows the 149 by 286 dp preview shape instead of the screen. A bitmap 1920
        // tall gives 149 × 1920 / 286 ≈ 1000.28, truncated to 1000 px.
        int width2 = (int) (dp149 * (float)bitmap.getHeight() / dp286);
        b2 = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true),
                0, 0, width2>bitmap.getWidth()?bitmap.getWidth():width2, bitmap.getHeight());
        ivWallpaperRecommend.setImageBitmap(b2);
        // Draws the default "recommend" state before any listener is attached.
        updateUI();

        mNowPic.setOnClickListener(this);
        mRecommendPic.setOnClickListener(this);
        mCheck.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete() {
                int action = RIPPLE_COMPLETE_ACTION;
                // Always fails with a NullPointerException.
                throw null;
            }
        });

        // Every one of these targets goes through onClick, which dispatches on the view id.
        mSkip.setOnClickListener(this);
        wallpaperRecommendCurrent.setOnClickListener(this);
        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mCurrentText.setOnClickListener(this);
        mRecommendText.setOnClickListener(this);
    }
}
