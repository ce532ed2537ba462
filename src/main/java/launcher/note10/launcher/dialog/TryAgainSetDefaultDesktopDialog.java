/*
 * Shows a full-width dialog with a ripple animation and an OK button that calls an optional
 * listener. onCreate makes the window transparent and lets it extend behind the navigation bar. It
 * also installs an insets listener that pads the content back above that bar. show starts the
 * ripple and dismiss destroys it. rippleAnimView is assigned in onCreate, which Dialog runs on the
 * first show.
 */
package launcher.note10.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

import launcher.note10.launcher.R;
import launcher.note10.launcher.guidepage.RippleAnimView;

public final class TryAgainSetDefaultDesktopDialog extends Dialog
{

    public interface OnButtonClickListener
    {
        void onButtonClick();
    }

    private final Context mContext;
    private OnButtonClickListener onButtonClickListener = null;
    private RippleAnimView rippleAnimView;

    public TryAgainSetDefaultDesktopDialog(@NonNull Context context)
    {
        super(context, R.style.quick_option_dialog);
        this.mContext = context;
    }

    /**
     * Static accessor that the OK button's click handler uses to read the listener field.
     */
    public static OnButtonClickListener getOnButtonClickListener(TryAgainSetDefaultDesktopDialog other)
    {
        return other.onButtonClickListener;
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        rippleAnimView.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        DisplayMetrics displayMetrics;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.try_again_set_default_dektop_dialog);
        TextView okButton = findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is optional. Without one a tap does nothing, and either way the
                // dialog is not dismissed here.
                if (TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(TryAgainSetDefaultDesktopDialog.this) != null)
                {
                    TryAgainSetDefaultDesktopDialog.getOnButtonClickListener(TryAgainSetDefaultDesktopDialog.this).onButtonClick();
                }
            }
        });
        this.rippleAnimView = (RippleAnimView) findViewById(R.id.ripple_anim_view);
        Window window2 = getWindow();
        // Every window setting below sits inside this check, so none of them is applied when there
        // is no window.
        if (window2 != null)
        {
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setBackground(null);
            // The dialog is anchored to the bottom edge.
            getWindow().setGravity(Gravity.BOTTOM);
            window2.getDecorView().setBackground(null);
            window2.setGravity(Gravity.BOTTOM);
            displayMetrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams layoutParams = window2.getAttributes();
            // Full display width. It takes effect only when setAttributes runs at the end of this
            // block.
            layoutParams.width = displayMetrics.widthPixels;
            window2.setNavigationBarColor(Color.TRANSPARENT);
            // From Android Q the system may lay a contrast scrim over a transparent navigation
            // bar. Turning that off keeps the bar fully clear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                window2.setNavigationBarContrastEnforced(false);
            }

            // The window draws the navigation bar colour only when translucent navigation is off
            // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are adjusted here.
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Laying out as if the navigation bar were hidden lets the dialog draw behind it. That
            // is why the insets listener adds the bar's height back as padding.
            int systemUiVisibility = window2.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window2.getDecorView().setSystemUiVisibility(systemUiVisibility);
            ViewCompat.setOnApplyWindowInsetsListener(window2.getDecorView(), new OnApplyWindowInsetsListener()
            {
                @Override
                @NonNull 
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat)
                {
                    // With a cutout, only the decor's bottom padding is set, to the larger of the
                    // cutout's safe inset and the navigation bar height, and bottom_container gets
                    // no navigation-bar padding. Without a cutout, bottom_container keeps its other
                    // paddings and gets the navigation bar height at the bottom.
                    final DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
                    if (displayCutout != null)
                    {
                        // Example: a safe bottom inset of 0 and a 126px navigation bar give the
                        // decor 126px of bottom padding.
                        view.setPadding(0, 0, 0, Math.max(displayCutout.getSafeInsetBottom(),
                                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom));
                    } else
                    {
                        final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                        View v = view.findViewById(R.id.bottom_container);
                        if (v != null)
                        {
                            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
                        }
                    }
                    // The insets are returned unconsumed, so the decor's children still receive
                    // them.
                    return windowInsetsCompat;
                }
            });
            window2.setAttributes(layoutParams);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener)
    {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void show()
    {
        super.show();
        rippleAnimView.startAnim();
    }
}
