package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;

/**
 * The 3D store's downloaded wallpapers (one folder of layer pictures each, under file): counts
 * them and tells handler, message 3 with the count in arg1, or 4 when there are none.
 */
public final class WallpaperLoadTask extends AsyncTask<Void, Void, Integer> {
    public Handler handler;
    public File file;

    @Override
    protected Integer doInBackground(Void... voids) {
        File[] folders = file == null ? null : file.listFiles();
        int count = 0;
        for (int i = 0; folders != null && i < folders.length; i++) {
            if (folders[i].isDirectory()) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (count > 0) {
            handler.obtainMessage(3, count, 0).sendToTarget();
        } else {
            handler.sendEmptyMessage(4);
        }
    }
}
