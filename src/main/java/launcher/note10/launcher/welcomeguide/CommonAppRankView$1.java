package launcher.note10.launcher.welcomeguide;

import android.content.Context;
import android.content.DialogInterface;

import com.example.application.usetime.PermissionHelperActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import launcher.note10.launcher.R;
import launcher.note10.launcher.views.RippleView;

import unnamed.MaterialDialogThemeResolver;

/**
 * The check button of a welcome-guide page, once its ripple ends. Kind 0, the frequent-apps page:
 * binds the most used apps (asking for usage access first when it is missing) and closes the
 * page. Kind 1, the theme page: applies the checked theme.
 */
final class CommonAppRankView$1 implements RippleView.OnRippleCompleteListener {
    final Object page;
    final int kind;

    CommonAppRankView$1(Object page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        if (kind == 1) {
            ThemeShapeSelectView.applySelectedTheme((ThemeShapeSelectView) page);
            return;
        }
        final CommonAppRankView view = (CommonAppRankView) page;
        // Without usage access, a dialog's button opens the settings, and onResume
        // finishes the guide on return. With access, shortcuts are bound and the page
        // hides at once.
        if (!PermissionHelperActivity.hasUsageAccess(CommonAppRankView.getViewContext(view))) {
            Context context = CommonAppRankView.getViewContext(view);
            new MaterialAlertDialogBuilder(context, MaterialDialogThemeResolver.resolveDialogTheme(context))
                    .setMessage(R.string.use_time_request_permission_toast)
                    .setCancelable(true)
                    .setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonAppRankView.openUsageAccessSettings(view);
                        }
                    }).show();
        } else {
            CommonAppRankView.bindCommonShortcutAndHide(view);
            CommonAppRankView.hideView(view);
        }
        CommonAppRankView.isSelectCommonShortcut = true;
    }
}
