/*
 * Runs on a pool thread: fetches the URL with a GET, reads the whole body as UTF-8 text, then
 * hands that text, or null if anything failed, to the wallpaper fragment held by the callback. The
 * three constructor values are only read in run.
 */
package launcher.note10.launcher.asynchttp;

import android.content.Context;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

import unnamed.Listener;

final class MyRunnable implements Runnable {
    final Context context;
    final Listener callBack;
    final URL url;

    public MyRunnable(Context context, Listener callBack, URL url) {
        this.context = context;
        this.callBack = callBack;
        this.url = url;

    }

    @Override
    public void run() {
        // Stays null unless the body was fully read, so any exception while opening, connecting or
        // reading leads to null being delivered below.
        String data = null;//返回的响应数据字符串

        HttpURLConnection connection = null;
        BufferedReader read = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            Objects.toString(url);

            //超时时间，包括连接超时、读写超时时间

            int TIMEOUT_TIME = 10000;
            connection.setConnectTimeout(TIMEOUT_TIME);//连接超时时间
            connection.setReadTimeout(TIMEOUT_TIME);//读写超时时间
            //缓存控制
            connection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
            connection.addRequestProperty("Pragma", "no-cache");
            connection.setRequestMethod("GET");//设置请求方式，请求方式需要全部大写，否则会抛出异常

            connection.connect();//连接
            in = connection.getInputStream();//打开该url连接的输入流

            // readLine drops line breaks, so a body of "a\nb" arrives as "ab".
            StringBuffer sb = new StringBuffer();
            read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String str;
            while ((str = read.readLine()) != null) {
                sb.append(str);
            }
            data = new String(sb);
        } catch (Exception e) {
        } finally {
            // Each close is guarded on its own, so a failure in one still lets the others run.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (data != null) {
            data.contains("success");
        }
        //处理返回结果
        try {
            // Called whether or not the fetch worked; any exception it throws, including a failed
            // cast of the callback's fields, is discarded.
            WallpaperChangeFragment.loadWallpaper((WallpaperChangeFragment) callBack.fragment, (Context) callBack.context, data);
        } catch (Exception e) {
        }

    }

}
