/*
 * Applies the helper forwarding to a PreferenceActivity: lifecycle, key, lookup and content-view
 * calls also reach a SlidingActivityHelper. Unlike the other variants, it creates the helper
 * before the framework's onCreate. This is needed because any setContentView made during that call
 * already ends at registerAboveContentView.
 */
package launcher.note10.launcher.slidingmenu.lib.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlidingPreferenceActivity extends PreferenceActivity {
	/**
	 * Must exist before super.onCreate, since content-view calls made inside it use this helper.
	 */
	private SlidingActivityHelper mHelper;

	@Override
	public final View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return mHelper.findViewById(id);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Built ahead of super.onCreate so that a setContentView issued by the framework during
		// creation finds a non-null helper; setup itself still waits until afterwards.
		mHelper = new SlidingActivityHelper(this);
		super.onCreate(savedInstanceState);
		mHelper.onCreate();
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// Keys the helper handles are consumed; others reach PreferenceActivity.
		boolean b = mHelper.onKeyUp(keyCode);
		if (b) return b;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate(savedInstanceState);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mHelper.onSaveInstanceState(outState);
	}

	/**
	 * Sets the behind view Content View.
	 *
	 * @param view the new content for the behind view
	 */
	public void setBehindContentView(View view) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mHelper.setBehindContentView(view);
	}

	@Override
	public final void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}
	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
	@Override
	public final void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		// All overloads end here, so every content view is shown and then handed to the helper.
		mHelper.registerAboveContentView(v);
	}

}
