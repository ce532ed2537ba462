package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The colour icon packs of the icon customization: it fetches the pack list (currentPack, a JSON
 * array of IconColorOptionBean, or a small JSON naming a zip that holds it) through Request, keeps
 * the last list ("color_iconpack.json"), and applies a pack: the preview one ("preview" true) or
 * the one in effect, kept as JSON under "selected_icon_pack" with the icon shape it names.
 */
public final class IconPackManager implements OptionManager {
    /** The list's URL; "s_s" reads the list kept from before instead. */
    public static String currentPack = "s_s";
    /** The list's URL of this flavour (ConfigInitializer). */
    public static String adapterConfigUrl;
    public static String iconPackId;
    private static IconPackManager sInstance;

    public final Context context;
    public final Gson gson = new Gson();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mHandler = handler;
    public final SharedPreferences prefs;
    /** A zipped list is followed (IconAdapterBeanV2). */
    public boolean zipEnabled = true;
    /** Applies write the preview pack (the fragment sets it false before the final apply). */
    public boolean preview = true;
    public boolean isPreview = true;
    public IconColorOptionBean previewIconPack;
    public IconColorOptionBean selectedIconPack;
    /** What IconPackOption.isActive compares: the preview pack in preview mode, else the applied one. */
    public boolean mPreviewMode;
    public IconColorOptionBean mPreviewOption;
    public IconColorOptionBean mAppliedOption;
    /** The custom colour mode of the colour section and its colours (NoneColorOption.isActive). */
    public boolean customMode;
    public Object customColor;
    public Object presetColor;
    /** The load state: pendingState becomes activeState once a load is done (TaskRunnable4 7). */
    public int activeState;
    public int pendingState;

    private IconPackManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("icon_pack_prefs", Context.MODE_PRIVATE);
        selectedIconPack = fromJson(prefs.getString("selected_icon_pack", null));
        previewIconPack = fromJson(prefs.getString("selected_icon_pack_preview", null));
        mAppliedOption = selectedIconPack;
    }

    public static synchronized IconPackManager get(Context context) {
        if (sInstance == null) {
            sInstance = new IconPackManager(context);
        }
        if (!TextUtils.isEmpty(adapterConfigUrl) && TextUtils.equals(currentPack, "s_s")) {
            currentPack = adapterConfigUrl;
        }
        return sInstance;
    }

    private IconColorOptionBean fromJson(String json) {
        try {
            return TextUtils.isEmpty(json) ? null : gson.fromJson(json, IconColorOptionBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Loads the list on a worker; callback hears onOptionsLoaded on the main thread. */
    public void fetchOptions(ControllerAdapter callback) {
        pendingState = activeState + 1;
        SerialTaskRunner.executor.execute(new MultiTask(9, this, callback));
    }

    /** The list kept from before (an empty list when none). */
    public void loadLocalOptions(ControllerAdapter callback) {
        SerialTaskRunner.executor.execute(new TaskRunnable2(12, this, new IconPackCallback(this, callback)));
    }

    /** The text of the list kept from before, null when none. */
    public String readDefaultData() throws java.io.IOException {
        File file = PrefUtils.Companion.getFile(context, "color_iconpack.json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public void loadData(String data, IconPackCallback callback) {
        callback.onText(data);
    }

    /** The options of a list: "None" first, then one per pack. */
    public void parseIconPack(String json, ControllerAdapter callback) {
        List<IconColorOptionBean> beans = gson.fromJson(json, new TypeToken<List<IconColorOptionBean>>() {
        }.getType());
        ArrayList options = new ArrayList();
        options.add(new NoneColorOption());
        if (beans != null) {
            for (IconColorOptionBean bean : beans) {
                options.add(new IconPackOption(bean, TextUtils.isEmpty(bean.getTitle()) ? "Color & Shape" : bean.getTitle()));
            }
        }
        handler.post(new TaskRunnable4(this, 7));
        handler.post(new MultiTask(8, callback, options));
    }

    /** A failed fetch falls back to the list kept from before. */
    public void onLoadFailed(ControllerAdapter callback) {
        loadLocalOptions(callback);
    }

    public void handleFallbackJson(String json, ControllerAdapter callback) {
        parseIconPack(json, callback);
    }

    public void handleFallbackFailure(ControllerAdapter callback) {
        handler.post(new MultiTask(8, callback, new ArrayList()));
    }

    /** A zipped list: the zip is fetched and unpacked, then its list is read. */
    public static void loadZipIconPack(IconPackManager manager, Context context, String json, ControllerAdapter callback) {
        IconAdapterBeanV2 bean = manager.gson.fromJson(json, IconAdapterBeanV2.class);
        File dir = PrefUtils.Companion.getStorageDir(context, "color_iconpack");
        try {
            Request.Companion.download(bean.getZipUrl(), dir, null);
            File list = new File(dir, bean.getListName());
            manager.parseIconPack(new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8), callback);
        } catch (Exception e) {
            manager.onLoadFailed(callback);
        }
    }

    /** Previews option (a pick in the icon pack section). */
    @Override
    public void applyOption(SectionOption option, ResultCallback callback) {
        preview = true;
        ArrayList list = new ArrayList();
        list.add(option);
        apply(list, callback);
    }

    /** Applies the first of options, as preview or in effect after preview. */
    public void apply(List options, ResultCallback callback) {
        isPreview = preview;
        ArrayList list = new ArrayList(options);
        if (list.isEmpty()) {
            list.add(new NoneColorOption());
        }
        SerialTaskRunner.executor.execute(() -> {
            new ShortcutBubbleRunnable(this, list, callback, 6).run();
            mPreviewMode = isPreview;
            mPreviewOption = previewIconPack;
            mAppliedOption = selectedIconPack;
        });
    }

    // The icon studio's view of the applied icon pack: which of its drawables stand for each app.
    private java.util.Map<String, List<String>> componentDrawables;

    /**
     * The applied pack's appfilter: drawable names by component ("ComponentInfo{pkg/cls}"),
     * read once; empty when the pack has none.
     */
    public synchronized java.util.Map<String, List<String>> componentDrawables() {
        if (componentDrawables != null) {
            return componentDrawables;
        }
        java.util.HashMap<String, List<String>> map = new java.util.HashMap<>();
        String pkg = launcher.note10.launcher.theme.LauncherThemeUtil.getThemePackageName(context);
        try {
            android.content.res.Resources res = context.getPackageManager().getResourcesForApplication(pkg);
            int id = res.getIdentifier("appfilter", "xml", pkg);
            if (id != 0) {
                android.content.res.XmlResourceParser parser = res.getXml(id);
                for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) {
                            List<String> names = map.get(component);
                            if (names == null) {
                                map.put(component, names = new ArrayList<>());
                            }
                            names.add(drawable);
                        }
                    }
                }
                parser.close();
            }
        } catch (Exception e) {
            // not installed or unreadable: no mapping
        }
        componentDrawables = map;
        return map;
    }

    /** The drawable of that name (an extension is dropped) in packageName's resources, null when none. */
    public android.graphics.drawable.Drawable loadDrawable(android.content.res.Resources res, String packageName,
            String name, android.content.res.Resources.Theme theme) {
        if (res == null || TextUtils.isEmpty(name)) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        int id = res.getIdentifier(dot > 0 ? name.substring(0, dot) : name, "drawable", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
