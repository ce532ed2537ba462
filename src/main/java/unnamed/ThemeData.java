package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of a theme list: a built-in theme, an installed theme app or a zip theme of the
 * theme store ("com.welrovan.theme.<themeName>", unzipped under savePath). It travels in
 * intents as the "theme_data" extra.
 *
 * The lists and screens name the same value in several ways (themeName and name, likeCount and
 * likes, savePath and path...). The lists under several names are one list object; a value of
 * several names is copied to the names left unset by syncNames, which the screens call when a
 * theme reaches them.
 */
public class ThemeData implements Serializable {
    public String themeName;
    public String name;
    public String shortName;
    public String displayName;
    public String packageName;
    public int themeId;
    public int id;
    /** The store's id of an online theme; null for a local one (the like keys differ). */
    public String onlineId;
    public int position;
    public boolean isLocal;
    public boolean isOnline;
    public boolean isInstalled;
    public boolean downloadable;
    public boolean isApplied;
    public boolean applied;
    public boolean selected;
    public boolean applying;
    public boolean isPrime;
    public boolean isPaid;
    /** The cover image (URL); previewUrls and widePreviewUrls hold the preview pages. */
    public String previewUrl;
    public String coverUrl;
    public String cover;
    public final ArrayList<String> previewUrls = new ArrayList<>();
    public final ArrayList<String> previews = previewUrls;
    public final ArrayList<String> previewImages = previewUrls;
    public final ArrayList<String> widePreviewUrls = new ArrayList<>();
    public final ArrayList<String> longPreviewUrls = widePreviewUrls;
    public final ArrayList<String> tallPreviews = widePreviewUrls;
    /** Shown when a theme has no preview page. */
    public final ArrayList<String> defaultImages = new ArrayList<>();
    /** A preview saved on the device, used before previewUrl unless ignoreLocalPreview is set. */
    public String previewPath;
    public boolean ignoreLocalPreview;
    public String category;
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<String> categories = categoryNames;
    /** The store's filter tags (style, shape, colour, life). */
    public final ArrayList<String> tags = new ArrayList<>();
    public String zipUrl;
    public String downloadUrl;
    public double zipSize;
    public String savePath;
    public String path;
    public String fileDir;
    public String wallpaperPath;
    public boolean hasWallpaper;
    public String iconName;
    public long lastModified;
    public int wallpaperResId;
    public int thumbnailRes;
    public int likeCount;
    public int likes;
    public int likeNum;
    public int localLikeNum;
    public int totalLikeCount;
    public int initialLikeCount;
    public boolean isLiked;
    /** 0: none, else the badge (new, hot) that the list shows on the item. */
    public int badgeType;

    /** Drops the preview lists once the list that showed this theme is gone. */
    public void recycle() {
        previewUrls.clear();
        widePreviewUrls.clear();
        categoryNames.clear();
    }

    /** Copies each value set under one of its names to the names left unset; returns this. */
    public ThemeData syncNames() {
        name = first(name, themeName, displayName);
        themeName = first(themeName, name);
        id = id != 0 ? id : themeId;
        themeId = themeId != 0 ? themeId : id;
        likeCount = Math.max(Math.max(likeCount, likes), Math.max(likeNum, localLikeNum));
        likes = likeNum = localLikeNum = likeCount;
        previewUrl = first(previewUrl, coverUrl, cover);
        coverUrl = cover = previewUrl;
        savePath = first(savePath, path, fileDir);
        path = fileDir = savePath;
        zipUrl = first(zipUrl, downloadUrl);
        downloadUrl = zipUrl;
        isPrime |= isPaid;
        isPaid = isPrime;
        isApplied |= applied || selected || applying;
        applied = selected = applying = isApplied;
        return this;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return values[0];
    }
}
