package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download of ThemeDownloadActivity's theme, kept across configuration changes. progress:
 * 0-100 while the zip comes in, -1 when it failed; downloaded: the zip once it is complete (the
 * screen then installs it).
 */
public final class ThemeViewModel extends ViewModel {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<File> downloaded = new MutableLiveData<>();

    /** Fetches url as theme's zip, savePath/<name with %20 for spaces>.zip. */
    public void download(final String url, final String id, final ThemeData theme) {
        progress.postValue(0);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File zip = new File(theme.savePath, theme.name.trim().replace(" ", "%20") + ".zip");
                File part = new File(zip.getPath() + ".part");
                try {
                    zip.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    long total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                progress.postValue((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    if (!part.renameTo(zip)) {
                        throw new java.io.IOException("cannot keep " + zip);
                    }
                    progress.postValue(100);
                    downloaded.postValue(zip);
                } catch (Exception e) {
                    part.delete();
                    progress.postValue(-1);
                }
            }
        });
    }
}
