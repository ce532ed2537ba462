/*
 * Shows a panel with a paged grid of apps and returns the user's picks. When started with type
 * 201, which is also the default, onCreate seeds the grid's selection from the "apps" extra and
 * then calls init. OK sends the selected component names back with the selection type and folder
 * id, while Cancel or a tap on the outer view returns RESULT_CANCELED. The static colors chosen in
 * onCreate are read by SimpleAllAppsView, so they are set before the grid is wired up. finish
 * first animates the panel away and only really finishes once needFinish is set.
 */
package launcher.note10.launcher.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.umeng.analytics.MobclickAgent;

import anim.SmoothInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.dynamicui.ExtractionUtils;
import launcher.note10.launcher.util.UIUtils;

import wallpaper.WallpaperCache;

public class AppsSelectActivity extends Activity implements SimpleAllAppsView$OnAppsSelectListener, View.OnClickListener {
    private ImageView mIvBackground;
    private LinearLayout mLinearLayout;
    /**
     * Static, so the value outlives this activity. onCreate rewrites it in 3D modes.
     */
    public static int sAppTextColor = Color.BLACK;
    public static int sButtonTextColor = 0;

    private TextView mTitle;
    private SimpleAllAppsView mAllAppsView;

    public static LinearLayout getLinearLayout(AppsSelectActivity paramAppsSelectActivity) {
        return paramAppsSelectActivity.mLinearLayout;
    }

    private Button mOk;
    private Button mCancel;
    /**
     * These defaults match those read from the intent in onCreate: -100 for the type and -1 for
     * the folder id.
     */
    private int mSelType = -100;
    private long mFolderId = -1L;

    private int startType;

    private boolean needFinish = false;

    /**
     * Once needFinish is true, the next finish call skips the animation and closes the activity.
     */
    public static void setNeedFinish(AppsSelectActivity paramAppsSelectActivity) {
        paramAppsSelectActivity.needFinish = true;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.dialog_cancel: {
                break;
            }
            case R.id.btn_ok: {
                // With any other start type, OK does nothing and the activity stays open.
                if (startType != 201) {
                    return;
                }
                ArrayList<ComponentName> apps = new ArrayList<>();
                // Copied in the set's insertion order, because the result extra needs an
                // ArrayList.
                Iterator<ComponentName> iterator = mAllAppsView.mSelectedApps.iterator();
                while (iterator.hasNext()) {
                    apps.add(iterator.next());
                }
                Intent resultIntent = new Intent();
                resultIntent.putParcelableArrayListExtra("apps", apps);
                resultIntent.putExtra("appSelType", mSelType);
                resultIntent.putExtra("appDrawerFolderId", mFolderId);
                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            case R.id.appsselect_view: {
                //点击黑边界
                break;
            }
            default:
                return;
        }
        // Reached from Cancel and from a tap on the outer view. Other ids return earlier.
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public final void finish() {
        // The first pass shrinks the panel to 40% and fades it out over 300 ms without closing the
        // activity.
        if (needFinish == false) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0f, 0.4f});
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0f, 0.4f});
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{1.0f, 0.0f});
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mLinearLayout, new PropertyValuesHolder[]{scaleX, scaleY, alpha});
            objectAnimator.setDuration(300L);
            objectAnimator.setInterpolator(new SmoothInterpolator());
            objectAnimator.start();
            objectAnimator.addListener(new Folder$26(this, 1));
        } else {
            super.finish();
            // The closing animation already ran, so no enter animation is used, only the exit one.
            // (Its raw id 2130771985 is an anim of type 0x01, which aapt v1 keeps for attrs.)
            overridePendingTransition(0, R.anim.folder_select_exit);
            return;
        }
    }


    public final void onAppsSelect(int totalApp, int seledApp) {
        String format = getString(R.string.appsselecttitle);
        // The selected count comes first, then the total, e.g. 3 picked of 40 gives (3, 40).
        mTitle.setText(String.format(format, new Object[]{Integer.valueOf(seledApp), Integer.valueOf(totalApp)}));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appsselect);

        findViewById(R.id.appsselect_view).setOnClickListener(this);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll);
        mIvBackground = (ImageView) findViewById(R.id.iv_background);

        int row = getIntent().getIntExtra("screen_length_extra", 4);
        int col = getIntent().getIntExtra("screen_index_extra", 0);


        // The resource color is the default, and 3D modes override it below.
        AppsSelectActivity.sButtonTextColor = getResources().getColor(R.color.folder_progress_bar_color_holo);
        if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
            Bitmap bitmap = WallpaperCache.getInstance(this).bitmap;
            mIvBackground.setImageBitmap(bitmap);
            UIUtils.setWallpaperPalette(this);
            Palette palette = UIUtils.getWallpaperPalette();
            // Black text on a very light wallpaper, and white otherwise, including when no palette
            // is available.
            if (palette != null && ExtractionUtils.isSuperLight(palette)) {
                sAppTextColor = Color.BLACK;
                sButtonTextColor = Color.BLACK;
            } else {
                sAppTextColor = Color.WHITE;
                sButtonTextColor = Color.WHITE;
            }
        }
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setTextColor(sAppTextColor);
        mAllAppsView = (SimpleAllAppsView) findViewById(R.id.allapps);
        // Must follow the color setup above, because setRootView reads sButtonTextColor for the
        // page indicator.
        mAllAppsView.setRootView(mLinearLayout);
        mAllAppsView.setOnAppsSelectListener(this);
        // The panel starts fully transparent, and the Folder$26 runnable is posted to run 200 ms
        // later.
        mLinearLayout.setAlpha(0f);
        mLinearLayout.postDelayed(new Folder$26(this, 0), 200);

        Intent intent = getIntent();
        // The selection must be filled before init, which orders the grid by it. Other start types
        // never call init.
        startType = intent.getIntExtra("intent_start_type", 201);
        if (startType == 201) {
            ArrayList<ComponentName> selApps = intent.getParcelableArrayListExtra("apps");
            mSelType = intent.getIntExtra("appSelType", -100);
            mFolderId = intent.getLongExtra("appDrawerFolderId", -1);
            if (selApps != null) {
                for (int i = 0; i < selApps.size(); i++) {
                    mAllAppsView.mSelectedApps.add(selApps.get(i));
                }
            }
            mAllAppsView.init(mSelType);
        }
        mOk = (Button) findViewById(R.id.btn_ok);
        mOk.setTextColor(AppsSelectActivity.sButtonTextColor);
        mOk.setOnClickListener(this);
        mCancel = (Button) findViewById(R.id.dialog_cancel);
        mCancel.setTextColor(AppsSelectActivity.sButtonTextColor);
        mCancel.setOnClickListener(this);

        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            View decorView = window.getDecorView();
            // Drops the horizontal decor padding while keeping the vertical padding.
            decorView.setPadding(0, decorView.getPaddingTop(), 0, decorView.getPaddingBottom());
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
