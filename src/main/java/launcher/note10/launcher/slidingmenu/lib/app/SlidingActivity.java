/*
 * Wraps an AppCompatActivity so that lifecycle, key and content-view calls also reach a
 * SlidingActivityHelper that is created in onCreate. Every setContentView overload ends in the
 * three-argument form. That form shows the view normally and then registers it with the helper as
 * the above view, while the behind view goes only to the helper. View lookups try the activity's
 * own hierarchy first and fall back to the helper. Only setBehindContentView and the one-view
 * setContentView are not final.
 */
package launcher.note10.launcher.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SlidingActivity is a convenience class similar to {@link android.app.Activity}
 * which forwards the necessary calls to a {@link SlidingActivityHelper}.
 */
public class SlidingActivity extends AppCompatActivity {
	/**
	 * Assigned in onCreate and dereferenced by every other method here, so none of them may run
	 * before onCreate.
	 */
	private SlidingActivityHelper mHelper;

	@Override
	public final View findViewById(int id) {
		// A view found in the activity's own hierarchy wins; only a null result is passed on to
		// the helper.
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return mHelper.findViewById(id);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate();
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// If the helper reports the key as handled, the event stops here; otherwise normal
		// activity handling runs.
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
		// Inflated with no parent, so the resource root's own layout params are dropped and the
		// one-view overload supplies MATCH_PARENT both ways.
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
		// Runs after the framework has set the view, and every other overload routes here, so the
		// helper learns about every content view.
		mHelper.registerAboveContentView(v);
	}

}
