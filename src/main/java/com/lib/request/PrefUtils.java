package com.lib.request;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Where downloaded content is kept, and its zip unpacking. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** A folder for downloads under the app's external files dir (else its files dir). */
        public static File getStorageDir(Context context, String name) {
            File root = context.getExternalFilesDir(null);
            return new File(root == null ? context.getFilesDir() : root, name);
        }

        /** A file kept in the app's files dir. */
        public static File getFile(Context context, String name) {
            return new File(context.getFilesDir(), name);
        }

        /** Saves text as the file getFile(context, name). */
        public static void saveText(Context context, String name, String text) throws IOException {
            try (OutputStream out = new FileOutputStream(getFile(context, name))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }

        /** Unpacks "x.zip" into the folder "x" beside it, then deletes the zip. */
        public static void unzip(File zip) throws IOException {
            String path = zip.getAbsolutePath();
            File dir = new File(path.endsWith(".zip") ? path.substring(0, path.length() - 4) : path + "_unzip");
            dir.mkdirs();
            byte[] buffer = new byte[8192];
            try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    if (entry.getName().contains("..")) {
                        continue;
                    }
                    File out = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            zip.delete();
        }
    }
}
