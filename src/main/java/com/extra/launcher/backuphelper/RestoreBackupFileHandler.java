package com.extra.launcher.backuphelper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.note10.launcher.R;

import unnamed.DismissListener;
import unnamed.MaterialDialogThemeResolver;
import unnamed.RestoreClickListener;

/**
 * Opens a launcher backup (a zip of the app's databases/ and shared_prefs/ folders) given as the
 * intent's data and asks whether to restore it. Restore copies it to backupPath, unpacks it into
 * unpackPath and puts its files in place of the launcher's own (restore).
 */
public class RestoreBackupFileHandler extends Activity {
    public static final String TAG = "RestoreBackupFileHandler";
    /** The folder on the shared storage that holds the launcher's backups; set at start-up. */
    public static String backupFolderName;
    public String backupPath;
    public String unpackPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        backupPath = new File(getCacheDir(), "restore.backup").getPath();
        unpackPath = new File(getCacheDir(), "restore").getPath();
        new MaterialAlertDialogBuilder(this, MaterialDialogThemeResolver.resolveDialogTheme(this))
                .setTitle(R.string.pref_more_restore_title)
                .setMessage(R.string.restore_backup_message)
                .setPositiveButton(R.string.ok, new RestoreClickListener(1, this, uri))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DismissListener(this, 2))
                .show();
    }

    /**
     * Unpacks the backup at backupPath into unpackPath, then copies its databases and preferences
     * over the launcher's.
     */
    public void restore() throws IOException {
        File unpacked = new File(unpackPath);
        unpacked.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(backupPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(unpacked, entry.getName());
                if (!out.getCanonicalPath().startsWith(unpacked.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                }
            }
        }
        File dataDir = getFilesDir().getParentFile();
        for (String folder : new String[]{"databases", "shared_prefs"}) {
            File[] files = new File(unpacked, folder).listFiles();
            if (files == null) {
                continue;
            }
            File target = new File(dataDir, folder);
            target.mkdirs();
            for (File file : files) {
                try (InputStream is = new FileInputStream(file); OutputStream os = new FileOutputStream(new File(target, file.getName()))) {
                    copy(is, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
