/*
 * Base activity that, after every setContentView, looks up the toolbar view, installs it as the
 * action bar with a navigation hook, and paints it and the status bar in a theme color read in
 * onCreate. Subclasses override navigationOnClick; the color must be loaded before content is set.
 */
package launcher.note10.launcher.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import launcher.note10.launcher.R;

public class ToolBarActivity extends AppCompatActivity {
    public int mThemeColor;
    protected Toolbar mToolbar;

    public void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    navigationOnClick();
                }
            });
        }
        if (mToolbar != null) {
            final Window window2 = getWindow();
            // Translucent status must be cleared and system bar backgrounds enabled for
            // setStatusBarColor to take effect.
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(mThemeColor);
            mToolbar.setBackgroundColor(mThemeColor);
        }
    }

    /**
     * Empty by default; subclasses override it to react to the toolbar's navigation button.
     */
    public void navigationOnClick() {
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolBar();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThemeColor = getResources().getColor(2131100650);
    }
}
