/*
 * Streams a download response body into a local file and reports progress to each callback at most
 * about every 300 ms. Zip payloads are saved with an extra ".zip" suffix and unzipped before each
 * callback's onSuc is called. Any IOException propagates to the caller, so onSuc is then skipped,
 * and both streams are closed in every case.
 */
package com.lib.request.util;

import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.DownloadResponse;

public class DownloadParser {

    public static void saveDownload(File file, DownloadResponse response, ArrayList<Request.DownloadCallback> callbacks)
            throws IOException {
        // Creates any missing parent directories so the output stream can open the file.
        file.getParentFile().mkdirs();
        //将下载下来的文件保存到本地
        String type = response.getInfo().type;
        String extension = response.getInfo().extension;
        //判断当前文件类型是否是压缩文件，是需要进行加压操作
        File saveFile;
        // Either the info type or the extension being "zip" counts, e.g. "/data/theme" is written
        // to "/data/theme.zip".
        boolean unzip = TextUtils.equals(type, "zip") || TextUtils.equals(extension, "zip");
        if (unzip) {
            saveFile = new File(file.getAbsolutePath() + ".zip");
        } else {
            saveFile = file;
        }
        //生产存储文件
        if (!saveFile.exists()) {
            saveFile.createNewFile();
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            byte[] buf = new byte[1024 * 4];
            int len = 0;
            long totalCount = response.getLength();
            long currentProgress = 0;
            long preTime = 0;
            is = response.getBody().openStream();
            fos = new FileOutputStream(saveFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                currentProgress += len;
                long curTime = System.currentTimeMillis();
                // preTime starts at 0, so the first chunk always reports. After that, a chunk
                // within 300 ms of the last report is skipped unless the total equals the response
                // length, so the final chunk of a known-length body always reports.
                if (curTime - preTime <= 300 && currentProgress != totalCount) {
                    continue;
                }
                preTime = curTime;
                for (Request.DownloadCallback callback : callbacks) {
                    callback.onProgress(currentProgress, totalCount);
                }
            }
            fos.flush();
            if (unzip) {
                PrefUtils.Companion.unzip(saveFile);
            }
            for (Request.DownloadCallback callback : callbacks) {
                callback.onSuc();
            }
        } finally {
            // The nested finally closes the output stream even when closing the input throws.
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }
}
