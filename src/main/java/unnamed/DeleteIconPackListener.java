/*
 * Handles a long press on an icon-pack entry. For a pack that is not built in, it shows a dark
 * Material confirmation dialog. The title reads "Delete <title>", the message asks whether to
 * delete this icon pack, and the buttons are Delete and Cancel. Confirming hands the activity,
 * context and chosen config to DeleteIconPackClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import launcher.note10.launcher.R;

public final class DeleteIconPackListener implements View.OnLongClickListener {
    public final StudioProjectAdapter adapter;
    public final int position;
    public final HomeActivity activity;

    public DeleteIconPackListener(StudioProjectAdapter adapter, int position, HomeActivity activity) {
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // built-in icon packs cannot be deleted
        if (ArrayUtils.contains(HomeActivity.builtInTitles, ((IconConfig) adapter.configs.get(position)).getTitle())) {
            return false;
        }
        Context context = v.getContext();
        StudioProjectAdapter iconPackAdapter2 = adapter;
        IconConfig iconConfig = (IconConfig) iconPackAdapter2.configs.get(position);
        // A null negative listener just dismisses the dialog; nothing is deleted until the
        // positive button runs.
        new MaterialAlertDialogBuilder(context, R.style.Lib_M3_Dark_Dialog).setTitle("删除 " + iconConfig.getTitle()).setMessage("确定要删除这个图标包吗？").setPositiveButton("删除", new DeleteIconPackClickListener(activity, context, iconConfig)).setNegativeButton("取消", null).show();
        // Returns false in both paths, so the long click is reported as not consumed.
        return false;
    }
}
