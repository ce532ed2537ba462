/*
 * A guide panel that binds shortcuts through the launcher and then hides itself. On resume, above
 * Lollipop and once usage access is granted, it binds the common shortcuts; the skip button binds
 * favourite shortcuts instead. setLauncher and setBrother must be called before these paths,
 * because they read the weak launcher reference and the sibling view without null checks. Hiding
 * reveals the sibling, clears a preference flag and posts a MultiTask with the parent. The static
 * helpers take the view as an argument and act on its private state; the ripple listener made in
 * onFinishInflate is given this view.
 */
package launcher.note10.launcher.welcomeguide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.application.usetime.PermissionHelperActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.guidepage.GuideEnableUsageAccessActivity;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.views.RippleView;

import unnamed.MaterialDialogThemeResolver;
import unnamed.MultiTask;
import unnamed.PrefsHelper;

public class CommonAppRankView extends RelativeLayout implements View.OnClickListener, Insettable {

    private RippleView check;
    private TextView guideCommonAppSkip;
    /**
     * A weak reference, so this view does not keep the launcher alive. Every use checks get() for
     * null, but the reference itself stays null until setLauncher is called.
     */
    private WeakReference<Launcher> mLauncher;
    public static boolean isSelectCommonShortcut = false;
    private final Context mContext;
    private View guideCommonBottom;
    private View brother;
    /**
     * Called once shortcuts are bound and the panel is about to hide.
     */
    public CommonAppRankView$OnHideListener mOnHideListener;

    public CommonAppRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public final void setInsets(Rect insets) {
    }

    public final void onResume() {
        // On Lollipop and below, or without usage access, this returns at once and the panel stays
        // visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || !PermissionHelperActivity.hasUsageAccess(mContext)) return;
        Launcher launcher = mLauncher.get();
        if (launcher != null) {
            OsUtil.bindCommonShortcut(launcher, null);
            if (mOnHideListener != null) {
                mOnHideListener.isHide();
            }
        }
        // Hides the panel even when the launcher has already been collected and nothing was bound.
        makeViewInvisible();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.guide_common_app_skip) {
            Launcher launcher = mLauncher.get();
            if (launcher != null) {
                OsUtil.bindFavoriteShortcut(launcher, null);
            }
            makeViewInvisible();
            if (mOnHideListener != null) {
                mOnHideListener.isHide();
            }
        }
    }

    /**
     * The sibling stays hidden while this panel shows; makeViewInvisible shows it again.
     */
    public final void setBrother(View brother) {
        this.brother = brother;
        brother.setVisibility(View.GONE);
    }

    private void makeViewInvisible() {
        Launcher launcher = mLauncher.get();
        if (launcher != null) {
            // The sibling is shown again only while the launcher is still alive.
            brother.setVisibility(View.VISIBLE);
        }
        // Writes false under "pref_first_recommend_wallpaper" in the preferences file named by
        // getPrefsName.
        PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getPrefsName(mContext), "pref_first_recommend_wallpaper", false);
        ViewGroup parent = (ViewGroup) getParent();
        // The parent is read now, but the task runs later on the UI thread through post.
        this.post(new MultiTask(3, this, parent));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int navBarHeight = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources())) {
            // The navigation bar height is added on top of the bottom line's existing margin, as
            // in the wallpaper guide.
            if (navBarHeight != 0 && guideCommonBottom != null) {
                ((MarginLayoutParams) guideCommonBottom.getLayoutParams()).bottomMargin =
                        ((MarginLayoutParams) guideCommonBottom.getLayoutParams()).bottomMargin + navBarHeight;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        check = (RippleView) findViewById(R.id.check_common_app_rank);
        guideCommonAppSkip = (TextView) findViewById(R.id.guide_common_app_skip);
        guideCommonBottom = findViewById(R.id.common_app_rank_bottom_line);
        // The listener gets this view and 0, and reaches private state through the static helpers
        // below.
        check.setOnRippleCompleteListener(new CommonAppRankView$1(this, 0));
        guideCommonAppSkip.setOnClickListener(this);
    }

    public static Context getViewContext(CommonAppRankView commonAppRankView) {
        return commonAppRankView.mContext;
    }

    /**
     * Does the same binding as onResume but skips the version and permission checks and does not
     * hide the panel.
     */
    public static void bindCommonShortcutAndHide(CommonAppRankView commonAppRankView) {
        Launcher launcher;
        launcher = commonAppRankView.mLauncher.get();
        if (launcher != null) {
            OsUtil.bindCommonShortcut(launcher, null);
            if (commonAppRankView.mOnHideListener != null) {
                commonAppRankView.mOnHideListener.isHide();
            }
        }
    }

    public static void hideView(CommonAppRankView commonAppRankView) {
        commonAppRankView.makeViewInvisible();
    }

    public static void openUsageAccessSettings(CommonAppRankView commonAppRankView) {
        Intent action = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        Intent guideIntent = new Intent(commonAppRankView.mContext, GuideEnableUsageAccessActivity.class);
        try {
            // Both activities start in one call: the guide activity opens on top of the usage
            // access settings screen.
            commonAppRankView.mContext.startActivities(new Intent[]{action, guideIntent});
        } catch (Exception e) {
            // If the launch throws, PermissionHelperActivity opens instead. FLAG_ACTIVITY_NEW_TASK
            // lets it start from a context that is not an activity.
            Intent intent = new Intent(commonAppRankView.mContext, PermissionHelperActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            commonAppRankView.mContext.startActivity(intent);
            e.printStackTrace();
        }
    }

    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<Launcher>(launcher);
    }
}
