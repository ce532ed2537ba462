package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of a theme list: a built-in theme, an installed theme app or a zip theme of the
 * theme store ("com.welrovan.theme.<themeName>", unzipped under savePath). It travels in
 * intents as the "theme_data" extra.
 */
public class ThemeData implements Serializable {
    public String themeName;
    public String shortName;
    public String displayName;
    public String packageName;
    public int themeId;
    public int position;
    public boolean isLocal;
    public boolean isApplied;
    public boolean isPrime;
    /** The cover image (URL); previewUrls and widePreviewUrls hold the preview pages. */
    public String previewUrl;
    public final ArrayList<String> previewUrls = new ArrayList<>();
    public final ArrayList<String> widePreviewUrls = new ArrayList<>();
    /** A preview saved on the device, used before previewUrl unless ignoreLocalPreview is set. */
    public String previewPath;
    public boolean ignoreLocalPreview;
    public String category;
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public String zipUrl;
    public double zipSize;
    public String savePath;
    public long lastModified;
    public int wallpaperResId;
    public int likeCount;
    public int totalLikeCount;
    public boolean isLiked;
    /** 0: none, else the badge (new, hot) that the list shows on the item. */
    public int badgeType;

    /** Drops the preview lists once the list that showed this theme is gone. */
    public void recycle() {
        previewUrls.clear();
        widePreviewUrls.clear();
        categoryNames.clear();
    }
}
