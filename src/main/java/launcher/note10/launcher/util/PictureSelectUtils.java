/*
 * Builds an ACTION_VIEW image intent for the given path and launches it, sending just the image
 * MIME type when the path is empty or the file does not exist.
 */
package launcher.note10.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class PictureSelectUtils {
    public static void openGalleryWidthFile(Context context, String str) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = null;
        if (!TextUtils.isEmpty(str)) {
            file = new File(str);
        }

        Uri fileUri = null;
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
        }

        // These grant flags let the viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (fileUri != null) {
            intent.setDataAndType(fileUri, "image/*");
        } else {
            intent.setType("image/*");
        }

        // Any launch exception, such as no matching app, is swallowed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app available to show the picture
        }
    }
}
