package unnamed;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Files of the icon studio's icon packs: a picked pack (a zip the user's folder holds) is copied
 * next to the studio's packs, then unzipped into its folder.
 */
public final class ThemeFiles {
    private ThemeFiles() {
    }

    /** Copies the document's bytes to target (its folder is made first). */
    public static void copyDocument(Context context, DocumentFile document, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(document.getUri());
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot open " + document.getUri());
            }
            DispatcherKey.copyStream(in, out);
        }
    }

    /** Unzips zip into outputDir; entries that would land outside it are skipped. */
    public static void extract(File zip, String outputDir) throws IOException {
        File root = new File(outputDir);
        root.mkdirs();
        String rootPath = root.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream o = new FileOutputStream(out)) {
                    DispatcherKey.copyStream(in, o);
                }
            }
        }
    }
}
