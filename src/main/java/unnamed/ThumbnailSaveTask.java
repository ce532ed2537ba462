package unnamed;

import android.os.AsyncTask;

import com.lib.request.Request;

import java.io.File;
import java.io.IOException;

/** Downloads a video wallpaper's thumbnail (url) into dir/name, where the store lists it. */
public final class ThumbnailSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    public final String dir;
    public final String name;

    public ThumbnailSaveTask(String url, String dir, String name) {
        this.url = url;
        this.dir = dir;
        this.name = name;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            Request.Companion.download(url, new File(dir, name), null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
