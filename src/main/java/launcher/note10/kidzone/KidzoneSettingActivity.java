/*
 * Hosts the kid zone configuration screen inside this activity. onCreate sets up a transparent
 * status bar with dark icons and no action bar, then starts KidzoneConfigActivity through the
 * local activity manager and adds that activity's decor view to the container frame. The analytics
 * agent is told of each resume and pause.
 */
package launcher.note10.kidzone;

import android.app.ActionBar;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import launcher.note10.launcher.Utilities;

public class KidzoneSettingActivity extends ActivityGroup {
	public static final int DEFAULT_VALUE = 0;
	public FrameLayout container;

	public KidzoneSettingActivity() {
		// False keeps the group out of single-activity mode.
		super(false);
	}

	@Override  
    public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		this.setContentView(2131558649);

		Utilities.setStatusColor(this,Color.parseColor("#00000000"));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Light status bar icons need API 23, so older devices keep the default icon color.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
			actionBar.setDisplayShowHomeEnabled(false);
		}
        container = (FrameLayout) findViewById(2131362522);
        
        Intent intent = new Intent(this, KidzoneConfigActivity.class);
        // fillIn copies the launching intent's data onto the new intent, which FILL_IN_DATA
        // permits, and merges its extras, so the embedded screen gets the same input.
        intent.fillIn(this.getIntent(), Intent.FILL_IN_DATA);
        container.addView(getLocalActivityManager().startActivity("config", intent).getDecorView());
        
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
	
	public void Back(View v){
		finish();
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
