/*
 * Handles the dialog button that removes one studio project: the folder named after the config's
 * title under the configs directory is deleted, then the home screen reloads its list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;

/** Deletes a studio project (its folder under icon_studio/configs) and lists the rest. */
public final class DeleteIconPackClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final Context context;
    public final IconConfig config;

    public DeleteIconPackClickListener(HomeActivity activity, Context context, IconConfig config) {
        this.activity = activity;
        this.context = context;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The title is used as the folder name, so two configs with the same title point at one
        // folder.
        FileUtils.delete(new File(MainActivity.configsDir(context), config.getTitle()));
        // Refreshing only after the delete lets the list show the projects that remain.
        activity.refresh();
    }
}
