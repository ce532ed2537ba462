/*
 * Dialog button handler whose behaviour is chosen by kind. Kind 0 asks a GmailUnreadPreFragment
 * for the permissions held in payload, using request code 2001. Any other kind restores a backup:
 * it copies the content at the payload Uri into the handler's backupPath, runs restore, cleans the
 * unpack folder, and schedules an AppActionTask one second later. It then dismisses the dialog and
 * finishes the handler. Any Throwable on that path is wrapped in a Kotlin Result Failure, which
 * leads to a restore_fail toast and a dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result.Failure;
import kotlin.Unit;

import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.fragment.GmailUnreadPreFragment;

public final class RestoreClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RestoreClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object result;
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((GmailUnreadPreFragment) target).requestPermissions((String[]) payload, 2001);
                return;
            default:
                RestoreBackupFileHandler handler = (RestoreBackupFileHandler) target;
                Uri uri = (Uri) payload;
                String tag = RestoreBackupFileHandler.TAG;
                try {
                    try {
                        InputStream openInputStream = handler.getContentResolver().openInputStream(uri);
                        File file = new File(handler.backupPath);
                        // Any existing file at handler.backupPath is replaced, never appended to.
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(openInputStream);
                        // Copies in chunks of 262144 bytes (256 KiB) until read returns 0 or -1.
                        byte[] buffer = new byte[262144];
                        while (true) {
                            int read = bufferedInputStream.read(buffer, 0, 262144);
                            if (read <= 0) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, read);
                        }
                        // Flush and close push the last buffered bytes to disk before restore
                        // runs.
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        throw e;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    // restore runs only after the copy completes without an exception.
                    handler.restore();
                    FileCleaner.clean(handler, new File(handler.unpackPath));
                    // new Handler() binds to the current thread's Looper, so this click must run
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new AppActionTask(1), 1000L);
                    dialogInterface.dismiss();
                    handler.finish();
                    Unit unit = Unit.INSTANCE;
                    result = unit;
                } catch (Throwable th) {
                    // Catching Throwable also wraps failures from restore, cleaning and finish,
                    // not only from the copy.
                    result = new Failure(th);
                }
                // On failure the dialog is dismissed here; on success it was already dismissed
                // above and is dismissed again below.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    Toast.makeText(handler, R.string.restore_fail, Toast.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                }
                if (!(result instanceof Failure)) {
                    Unit unit2 = (Unit) result;
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
