/*
 * A dialog click handler that launches a SaveConfigCoroutine whatever button index it gets. It
 * runs on the activity's lifecycle scope, so the save is cancelled if the activity is destroyed.
 * It passes on the target file, the name reference and the backup file.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galnerel.edit.studio.MainActivity;

import java.io.File;

/** "Overwrite" of a project name already taken: the project is saved over it. */
public final class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final File file;
    public final MainActivity context;
    public final NameRef name;
    public final File backup;

    /**
     * activity and context are both handed to the coroutine, and the same activity may fill both.
     */
    public OverwriteConfirmListener(MainActivity activity, File file, MainActivity context, NameRef name, File backup) {
        this.activity = activity;
        this.file = file;
        this.context = context;
        this.name = name;
        this.backup = backup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), DispatcherHolder.dispatcher,
                new SaveConfigCoroutine(file, activity, context, name, backup, null, 1), 2);
    }
}
