/*
 * Shows a dialog on a transparent window background, with a ripple animation and a Go button whose
 * tap reaches an optional listener. onCreate builds the views, show starts the ripple and dismiss
 * destroys it.
 */
package launcher.note10.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Objects;

import launcher.note10.launcher.R;
import launcher.note10.launcher.guidepage.RippleAnimView;

import unnamed.ClickRouter;

public final class SetDefaultLauncherDialog extends Dialog
{
    public interface OnGoButtonOnclickListener
    {
        void onGoButtonClick();
    }

    private RippleAnimView rippleAnimView;
    private TextView goButton;
    private OnGoButtonOnclickListener onGoButtonOnclickListener;

    public SetDefaultLauncherDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // rippleAnimView is assigned only in onCreate, so dismiss expects the dialog to have been
        // created already.
        rippleAnimView.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_default_launcher_dialog);
        this.goButton = (TextView) findViewById(R.id.ok_button);
        this.rippleAnimView = (RippleAnimView) findViewById(R.id.ripple_anim_view);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The tap reaches notifyGoButtonClick through handleClick. With no listener set it does
        // nothing, and the dialog stays open.
        this.goButton.setOnClickListener(new ClickRouter(this, 13));
    }

    public static void notifyGoButtonClick(SetDefaultLauncherDialog setDefaultLauncherDialog)
    {
        if (setDefaultLauncherDialog.onGoButtonOnclickListener != null)
        {
            setDefaultLauncherDialog.onGoButtonOnclickListener.onGoButtonClick();
        }
    }

    public void setGoButtonOnclickListener(OnGoButtonOnclickListener onGoButtonOnclickListener)
    {
        // Replaces any earlier listener. Passing null makes the Go button's tap a no-op.
        this.onGoButtonOnclickListener = onGoButtonOnclickListener;
    }

    @Override
    public void show()
    {
        super.show();
        // Dialog.show runs onCreate on the first call, so rippleAnimView is assigned before
        // startAnim uses it.
        rippleAnimView.startAnim();
    }

    /** The Go button's tap, as ClickRouter kind 13 forwards it. */
    public static void handleClick(SetDefaultLauncherDialog setDefaultLauncherDialog)
    {
        notifyGoButtonClick(setDefaultLauncherDialog);
    }
}
