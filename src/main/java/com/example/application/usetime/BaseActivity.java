/*
 * Gives this activity an action bar that shows only a custom view. On create it inflates that
 * view, sets its title text and binds its menu image to a click listener that holds this activity.
 */
package com.example.application.usetime;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.R;

import support.ActivityClickListener;

public class BaseActivity extends Activity {

    public ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = getActionBar();

        // getActionBar() returns null when the window has no action bar, so the custom view is
        // only set up when one exists.
        if (null != actionBar) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(2131558428);

            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
            ImageView showMenu = (ImageView) actionBar.getCustomView().findViewById(2131362427);
            title.setText(2131951720);

            showMenu.setOnClickListener(new ActivityClickListener(this, 9));

        }
    }
}
