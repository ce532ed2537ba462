/*
 * Applies the same helper forwarding to a ListActivity: lifecycle, key, lookup and content-view
 * calls also reach a SlidingActivityHelper. onCreate also builds a ListView as the default
 * content, so the list screen works without a layout resource. Because that content goes through
 * the overridden setContentView, the list is registered with the helper as the above view like any
 * other content.
 */
package launcher.note10.launcher.slidingmenu.lib.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * SlidingListActivity is a convenience class similar to {@link android.app.ListActivity}
 * which forwards the necessary calls to a {@link SlidingActivityHelper}.
 */
public class SlidingListActivity extends ListActivity {
	/**
	 * Set in onCreate before the default list is installed, because installing it reaches
	 * registerAboveContentView on this helper.
	 */
	private SlidingActivityHelper mHelper;

	@Override
	public final View findViewById(int id) {
		// The activity's own hierarchy is searched first; the helper is asked only when that
		// lookup returns null.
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

		// ListActivity looks up its list by android.R.id.list, so this id lets getListView and
		// setListAdapter find the view built here.
		View list = new ListView(this);
		list.setId(android.R.id.list);
		setContentView(list);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// A true result from the helper consumes the key; false falls through to ListActivity's
		// handling.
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
		// Inflating with a null parent drops the resource root's layout params; MATCH_PARENT is
		// applied by the next overload instead.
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
		// Every other setContentView path ends here, so each content view, including the default
		// list, is registered with the helper.
		mHelper.registerAboveContentView(v);
	}

}
