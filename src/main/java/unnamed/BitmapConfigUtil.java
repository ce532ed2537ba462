package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** Utility for determining the bitmap configs available for the system  */
public abstract class BitmapConfigUtil {
  /**
   * FLAGS is always 0. On API 26 and later the block also calls ThrowUtils2.rgbaF16Config.
   */
  public static final int FLAGS;

  // Resolves the preferred configs for this API level; the results are not kept.
  static {
    FLAGS = 0;
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 26) {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      ThrowUtils2.rgbaF16Config();
    } else {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }
    if (sdkInt >= 26) {
      Bitmap.Config config = Bitmap.Config.HARDWARE;
    } else {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }
  }
}
