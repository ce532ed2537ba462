package launcher.note10.launcher.welcomeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import launcher.note10.launcher.R;
import unnamed.ClickRouter;
import unnamed.PrefsHelper;

/**
 * First page of the welcome guide: the terms and privacy note with a start button (ClickRouter
 * kind 8). Starting keeps the acceptance, closes the page and lets the guide go on.
 */
public class LauncherLoadingTermsView extends RelativeLayout {
    public LauncherLoadingTermsView$OnHideListener mOnHideListener;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.terms_start).setOnClickListener(new ClickRouter(this, 8));
    }

    public static void handleClick(LauncherLoadingTermsView view) {
        PrefsHelper.getInstance(view.getContext()).putBoolean(PrefsHelper.getPrefsName(view.getContext()), "pref_terms_accepted", true);
        view.setVisibility(GONE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.mOnHideListener != null) {
            view.mOnHideListener.isHide();
        }
    }
}
