package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one unzipped entry to its file and reports the bytes written so far as the task's
 * progress: kind 0 through publishProgressFirst, any other kind through publishProgressSecond.
 */
public class EntryFileOutputStream extends FileOutputStream {
    public final ThemeAsyncTask task;
    public final int kind;
    public int written;

    public EntryFileOutputStream(ThemeAsyncTask task, File file, int kind) throws FileNotFoundException {
        super(file);
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        super.write(b, off, len);
        written += len;
        Integer[] progress = {written};
        if (kind == 0) {
            ThemeAsyncTask.publishProgressFirst(task, progress);
        } else {
            ThemeAsyncTask.publishProgressSecond(task, progress);
        }
    }
}
