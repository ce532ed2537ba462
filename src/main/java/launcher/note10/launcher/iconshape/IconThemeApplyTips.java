/*
 * Shows a full-screen message over the launcher's drag layer and later fades it out. showTips
 * inflates the layout only on first use, then sets the text, restores full alpha and adds the root
 * with match-parent params. removeTips, when the root is attached, runs a 500 ms fade on the UI
 * thread and removes the view once the fade ends. mRoot is null until showTips has run, so
 * removeTips must come after it.
 */
package launcher.note10.launcher.iconshape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import launcher.note10.launcher.DragLayer;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.databinding.IconThemeApplyTipsBinding;

import unnamed.ActionClickListener2;

public final class IconThemeApplyTips {

    final DragLayer mDragLayer;
    final Launcher mLauncher;
    View mRoot;
    IconThemeApplyTipsBinding iconThemeApplyTipsBinding;

    public IconThemeApplyTips(Launcher launcher) {
        mLauncher = launcher;
        mDragLayer = launcher.getDragLayer();
    }

    private void animHideView() {
        ObjectAnimator outAnim =
                ObjectAnimator.ofFloat(mRoot, View.ALPHA, 1, 0);
        outAnim.setDuration(500);
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removed only after the fade ends, so the message stays on screen while it fades.
                mDragLayer.removeView(mRoot);
            }
        });
        outAnim.start();
    }

    public void removeTips() {

        if (mRoot.getParent() == null) return;

        Runnable r2 = () -> animHideView();
        mLauncher.runOnUiThread(r2);
    }

    public void showTips(String text) {
        if (mRoot == null) {
            LayoutInflater inflater = LayoutInflater.from(mLauncher);
            iconThemeApplyTipsBinding = DataBindingUtil.inflate(inflater,
                    R.layout.icon_theme_apply_tips, mDragLayer, false, null);
            mRoot = iconThemeApplyTipsBinding.getRoot();
        }
        iconThemeApplyTipsBinding.iconThemeApplyTipsTv.setText(text);
        // An earlier fade leaves alpha at 0, so a reused view would be invisible without this
        // reset.
        mRoot.setAlpha(1f);
        DragLayer.LayoutParams layoutParams = new DragLayer.LayoutParams(-1, -1);
        mDragLayer.addView(mRoot, layoutParams);
        iconThemeApplyTipsBinding.iconThemeApplyTipsLayout.setOnClickListener(new ActionClickListener2(this, 8));
    }
}
