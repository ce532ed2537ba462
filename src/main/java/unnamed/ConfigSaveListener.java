/*
 * Handles the confirm button of the dialog that names a config to save. It reads the trimmed name,
 * stores it in the shared holder and stops with a toast when the name is empty. When an existing
 * config is being edited, it first copies that config's folder into a "temp" backup folder. If no
 * file with the chosen name exists, it launches SaveConfigCoroutine on the activity's lifecycle
 * scope. Otherwise it shows a confirmation dialog whose positive button runs
 * OverwriteConfirmListener, which gets the same target file and backup folder.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;

import launcher.note10.launcher.R;

public final class ConfigSaveListener implements DialogInterface.OnClickListener {
    /**
     * Both fields hold a MainActivity from separate constructor arguments. context serves the
     * toast and the external files dir, and activity serves config state, the lifecycle scope and
     * the dialog.
     */
    public final MainActivity activity, context;

    public final EditText nameInput;
    public final String directory;
    public final NameRef holder;

    public ConfigSaveListener(NameRef nameRef, EditText editText, MainActivity mainActivity, String str, MainActivity mainActivity2) {
        this.holder = nameRef;
        this.nameInput = editText;
        this.context = mainActivity;
        this.directory = str;
        this.activity = mainActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String string = this.nameInput.getText().toString().trim();
        // The holder is written before validation, so it receives the empty string too.
        this.holder.value = string;
        if (string.length() == 0) {
            Toast.makeText(this.context, "请输入有效的名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is used as a direct child of directory, and this file is the save or overwrite
        // target.
        File file = new File(this.directory, (String) this.holder.value);
        File file2 = null;
        // A backup is made only when editing. For a new config, file2 stays null and that null is
        // passed to the save and overwrite paths.
        if (!this.activity.isNewConfig) {
            // Back up the current config into a temp folder before saving
            File external = this.context.getExternalFilesDir(null);
            File file3 = new File(PathUtils.concat(external == null ? null : external.getAbsolutePath(), "/icon_studio/configs"), "temp");
            File external2 = this.context.getExternalFilesDir(null);
            String configsDir = PathUtils.concat(external2 == null ? null : external2.getAbsolutePath(), "/icon_studio/configs");
            IconConfig config = this.activity.viewModel.currentConfig.getValue();
            File file4 = new File(configsDir, config == null ? null : config.getTitle());
            // Deleting first means the backup holds only the current config's files and nothing
            // left from an earlier save.
            if (file3.exists()) {
                FileUtils.delete(file3);
            }
            file3.mkdirs();
            FileUtils.copyRecursively(file4, file3, false, NoOpCallback.INSTANCE);
            file2 = file3;
        }
        // An existing name is not overwritten directly and goes through the confirmation dialog
        // instead.
        if (!file.exists()) {
            CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), DispatcherHolder.dispatcher, new SaveConfigCoroutine(file, this.activity, this.context, this.holder, file2, null, 1), 2);
            return;
        }
        new MaterialAlertDialogBuilder(this.activity, R.style.Lib_M3_Dark_Dialog).setTitle("警告")
                .setMessage("该名称已存在，是否覆盖？")
                .setPositiveButton("覆盖", new OverwriteConfirmListener(this.activity, file, this.context, this.holder, file2))
                .setNegativeButton("取消", null).show();
    }
}
