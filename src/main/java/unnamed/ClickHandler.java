/*
 * Serves several selection screens with one click listener whose action code picks the branch and
 * decides what target, item2 and extra are cast to. View clicks toggle app check marks against a
 * maximum, add or remove shortcut apps, choose an image folder, or pick a grid image. Dialog
 * clicks open the usage-permission helper or start a wallpaper-setting task. All fields are final,
 * so each handler keeps the objects it was built with, and an object of the wrong type for the
 * action fails at its cast.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.midelor.compat.ComponentKey;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class ClickHandler implements View.OnClickListener, DialogInterface.OnClickListener{
	/**
	 * Read by both onClick methods, and the numbers mean different things in each: view clicks use
	 * 0–3 plus the default branch, dialog clicks use 0 and 5.
	 */
	public final int action;
	public final Object target;
	public final Object item2;
	public final Object extra;

	public ClickHandler(Object target, Object item2, Object extra, int action) {
		this.action=action;
		this.target=target;
		this.item2=item2;
		this.extra=extra;
	}
	@Override
	public final void onClick(final View view) {
		// The unchecked icon, shared by the default branch and case 0.
		final int resId=R.drawable.app_uncheck;
		final Object target=this.target;
		final Object item2=this.item2;
		final Object extra=this.extra;
		switch (this.action){
			// Any action other than 0–3 lands here: target is the SelectAppsActivity, item2 the
			// AppEntry and extra the check ImageView.
			default:
				ImageView checkBox =(ImageView)extra;
				SelectAppsActivity target1=(SelectAppsActivity)target;
				AppEntry appItem = (AppEntry) item2;
				if (!appItem.checked) {
					// Counts checked entries across the whole static allApps list; a null list
					// counts as zero checked.
					int selectedCount = 0;
					if (SelectAppsActivity.allApps != null) {
						for (int i=0;i < SelectAppsActivity.allApps.size(); i++) {
							if (((AppEntry) SelectAppsActivity.allApps.get(i)).checked) {
								selectedCount++;
							}
						}
					}
					// The limit is tested only when turning an entry on, so unchecking is never
					// blocked; with maxCount 3 and three entries checked, a fourth tap shows the
					// toast and returns without toggling.
					if (selectedCount >= target1.maxCount) {
						Toast.makeText(target1, "Over max limit", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				appItem.checked = !appItem.checked;
				checkBox.setSelected(appItem.checked);
				checkBox.setImageResource(appItem.checked?R.drawable.app_check: resId);
				// Without a callback the entry still toggles, but the selected-count display is
				// not refreshed.
				if (target1.itemCallback != null) {
					target1.itemCallback.updateSelectedCount();
				}
				break;
			case 0:
				AppAdapter holder= (AppAdapter) target;
				AppEntry appItem2 = (AppEntry) item2;
				if (!appItem2.checked) {
					int selectedCount = 0;
					if (SelectAppsActivity.allApps != null) {
						for (int i=0;i < SelectAppsActivity.allApps.size(); i++) {
							if (((AppEntry) SelectAppsActivity.allApps.get(i)).checked) {
								selectedCount++;
							}
						}
					}
					TypedHolder typedHolder=holder.holder;
					// The maximum is read from the activity reached through the adapter's holder;
					// with no holder, no limit applies.
					if (typedHolder!=null &&selectedCount>=((SelectAppsActivity)typedHolder.target).maxCount) {
						Toast.makeText(view.getContext(), "Over max limit", Toast.LENGTH_SHORT).show();
						return;
					}

				}
				// The old value picks the icon: if it was false, the entry is now checked and
				// app_check is shown.
				boolean z=appItem2.checked;
				appItem2.checked = !z;
				((AppCheckHolder)extra).checkView.setImageResource(!z ? R.drawable.app_check :resId);
				if(holder.holder!=null) {
					holder.holder.updateSelectedCount();
				}
				break;
			case 1: {
				ComponentKey c=(ComponentKey)extra;
				AppChooseHolder viewHolder=(AppChooseHolder)item2;
				// The checkbox's shown state sets the direction: checked removes the key,
				// unchecked tries to add it.
				boolean isChecked = viewHolder.binding.checkBox.isChecked();
				AppChooseAdapter adapter=(AppChooseAdapter)target;
				ChoseAppsActivity activity=adapter.activity;
				if(isChecked){
					activity.selectedApps.remove(c);
				}else{
					int maxShortcutCount=activity.maxSelectCount;
					// When the list is full, the add is refused and the limit message, formatted
					// with the current size, is shown; the row is not refreshed.
					if(activity.selectedApps.size()>=maxShortcutCount){
						Resources res=activity.getResources();
						String str=res.getString(R.string.lib_select_app_limit,activity.selectedApps.size());
						Toast.makeText(activity,str,Toast.LENGTH_LONG).show();
						return;
					}
					// A key that is already present is not added again, so this path creates no
					// duplicates.
					if(!activity.selectedApps.contains(c)){
						activity.selectedApps.add(c);
					}
				}
				// Rebinds only this row so that its checkbox follows selectedApps.
				adapter.notifyItemChanged(viewHolder.getAdapterPosition());
				break;
			}
			case 2:{
				FolderAdapter holder2=(FolderAdapter)this.target;
				FolderHolder holder1=(FolderHolder)item2;
				// Records the tapped row as selected and redraws every row so the earlier
				// highlight goes away.
				holder2.selectedPosition= holder1.getAdapterPosition();
				holder2.notifyDataSetChanged();
				FolderSelectListener callback= holder2.listener;
				// Without a listener the highlight still moves, but no folder is loaded and the
				// list stays open.
				if(callback!=null){
					Folder folder=(Folder)extra;
					ImageSelectorActivity activity=callback.activity;
					activity.onFolderSelected(folder);
					activity.hideFolderList();
				}
				break;
			}
			case 3: {
				final ImageGridAdapter adapter =(ImageGridAdapter)target;
				ArrayList<Image> mSelectedImages = adapter.selectedImages;
				int maxCount = adapter.maxCount;
				// In single-pick mode with one image already picked, that image goes to
				// unselectImage before the limit check.
				if (maxCount == 1 && mSelectedImages.size() == 1) {
					ImageGridAdapter.unselectImage(adapter,mSelectedImages.get(0));
				}
				// A maxCount of zero or less means no limit; with maxCount 9 and nine picked, the
				// toast is shown and nothing is selected.
				if (maxCount <= 0 || mSelectedImages.size() < maxCount) {
					adapter.selectImage((Image)item2);
					ImageGridAdapter.setItemChecked((ImageItemHolder)extra, true);
				} else {
					Resources res=adapter.activity.getResources();
					String str=res.getString(R.string.toast_already_select_enough_pictures,maxCount);
					Toast toast=ToastMaker.makeToast(adapter.activity,Toast.LENGTH_SHORT,str);
					toast.show();
				}
				break;
			}
		}
	}

	/** The dialog form, built from target and action alone. */
	public ClickHandler(Object target, int action) {
		// item2 and extra stay null because the dialog branches read only target.
		this(target, null, null, action);
	}

	/**
	 * Action 0: the usage screen's "no usage access" dialog (target, the AppStatsApplicationActivity)
	 * opens the permission helper, which sends the user to the usage-access settings.
	 * Action 5: the crop screen's "which wallpaper" list (target, a WallpaperClickListener): item 0
	 * sets the home wallpaper, 1 the lock screen's, 2 both (ThemeAsyncTask types 1, 2, 3).
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Action values other than 0 and 5 fall through, so such a dialog ignores clicks.
		switch (this.action) {
			case 0:
				android.app.Activity usage = (android.app.Activity) target;
				usage.startActivity(new android.content.Intent(usage, com.example.application.usetime.PermissionHelperActivity.class));
				break;
			case 5:
				WallpaperSetActivity activity = (WallpaperSetActivity) ((WallpaperClickListener) target).activity;
				// The task runs on the thread-pool executor, so it does not wait behind tasks on
				// AsyncTask's default serial executor.
				new ThemeAsyncTask(activity, activity, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				break;
		}
	}
}
