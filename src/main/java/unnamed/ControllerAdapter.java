/*
 * One object that plays many callback roles: the int kind and the untyped payload pick the role,
 * and each callback casts payload to the type its role needs, so a method called on an adapter
 * built for another role throws ClassCastException. The static forward methods send one log call
 * to every logger in LogConfig.loggers. Each logger holds a ThreadLocal tag that setTag fills and
 * log reads once and then clears. Other roles handle icon-pack and color option results, shadow
 * and stroke sliders, pattern-lock checks, kid-zone dialog actions, GL render-thread ownership and
 * trim-path drawing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.gms.internal.play_billing.zzai;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import launcher.note10.H5game.game.Jumpone;
import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.kidzone.KidzoneConfigActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.locker.LockPatternView;
import launcher.note10.launcher.locker.LockPatternView$DisplayMode;
import launcher.note10.launcher.locker.LockPatternView$OnPatternListener;

public class ControllerAdapter implements OptionsCallback, ResultCallback, TransformListener, GameCallback, DialogAction, LockPatternView$OnPatternListener, ValueChangeListener {
    /**
     * Selects the role. onOptionsLoaded treats 2 as the color section and any other value as the
     * icon-pack section. onPropertyChanged treats 14 as shadow offset, 11 as shadow settings and
     * any other value as stroke. onError logs nothing for 5.
     */
    public final int kind;
    /**
     * The target of the current role. Its type depends on the constructor used and on kind, for
     * example a ThreadLocal for loggers or a GLRenderThread for the ownership methods.
     */
    public Object payload;

    /**
     * Created lazily by getInstance. It is volatile so that a thread reading it through the
     * unsynchronized first check sees a fully built object.
     */
    public static volatile ControllerAdapter sInstance;

    public static ControllerAdapter sInstance2;

    private final void ignoreError(Throwable error) {
    }


    /**
     * Kind 17, holding the system UserManager taken from the "user" service.
     */
    public ControllerAdapter(Context context) {
        super();
        this.kind = 17;
        this.payload = (UserManager) context.getSystemService("user");
    }

    /**
     * Kind 12, holding the connection's target cast to zzai.
     */
    public ControllerAdapter(TypedHolder connection) {
        super();
        this.kind = 12;
        this.payload = (zzai) connection.target;
    }

    /**
     * Leaves payload null and ignores the boolean; getInstance uses this constructor and then
     * assigns the payload itself.
     */
    public ControllerAdapter(int n, boolean bl) {
        super();
        this.kind = n;
    }

    /**
     * Picks a default payload from kind: 16 gets a ThreadLocal (the logger role used by log and
     * setForAllThreads), 18 gets a ValueAnimator, and every other kind gets an empty ArrayList,
     * which is the list drawShapes reads.
     */
    public ControllerAdapter(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 16:
                this.payload = new ThreadLocal<>();
                return;
            case 18:
                this.payload = new ValueAnimator();
                return;
            default:
                this.payload = new ArrayList<>();
                return;
        }
    }

    public ControllerAdapter(Object object, int n) {
        super();
        this.kind = n;
        this.payload = object;
    }

    /**
     * Logs at DEBUG through every planted logger. With two loggers in LogConfig.loggers, one call
     * writes two lines, each under that logger's pending tag.
     */
    public static void forwardDebug(Object ... objectArray) {
            for (ControllerAdapter logger : LogConfig.loggers) {
                // Each logger receives its own copy of the argument array.
                Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
                // Works as a null check: a null entry in loggers throws NullPointerException here,
                // before log runs.
                logger.getClass();
                logger.log(Log.DEBUG, copied);
            }
        }

    /**
     * Same fan-out as forwardDebug, at INFO priority.
     */
    public static void forwardInfo(Object ... objectArray) {
            for (ControllerAdapter logger : LogConfig.loggers) {
                Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
                logger.getClass();
                logger.log(Log.INFO, copied);
            }
        }

    /**
     * Same fan-out as forwardDebug, at WARN priority.
     */
    public static void forwardWarn(Object ... objectArray) {
            for (ControllerAdapter logger : LogConfig.loggers) {
                Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
                logger.getClass();
                logger.log(Log.WARN, copied);
            }
        }

    /**
     * A planted logger's line: the arguments joined by spaces, under the tag that setTag gave it
     * last on this thread (then cleared), written as LogConfig writes its own.
     */
    public void log(int priority, Object... args) {
        // Works only on a logger built with kind 16, whose payload is a ThreadLocal.
        ThreadLocal tag = (ThreadLocal) this.payload;
        LogConfig.INSTANCE.addTag((String) tag.get());
        // Removing the tag after reading it limits the tag to a single line. The next line from
        // this thread is untagged unless setTag runs again.
        tag.remove();
        // Arguments are joined with single spaces; for example ("loaded", 3) becomes "loaded 3".
        LogConfig.INSTANCE.write(priority, TextUtils.join(" ", args));
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the second
     * check stops two racing threads from each creating one.
     */
    public static ControllerAdapter getInstance() {
        if (sInstance == null) {
            synchronized (ControllerAdapter.class) {
                if (sInstance == null) {
                    ControllerAdapter controllerAdapter = new ControllerAdapter(0, false);
                    // The SparseArray is assigned before the object is published to sInstance, so
                    // no reader can see it with a null payload.
                    controllerAdapter.payload = new SparseArray();
                    sInstance = controllerAdapter;
                }
            }
        }
        return sInstance;
    }

    public static void forwardVerbose(Object ... objectArray) {
        for (ControllerAdapter controllerAdapter : LogConfig.loggers) {
            Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
            controllerAdapter.getClass();
            controllerAdapter.log(Log.VERBOSE, copied);
        }
    }

    public static void forwardError(Object ... objectArray) {
            for (ControllerAdapter logger : LogConfig.loggers) {
                Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
                logger.getClass();
                logger.log(Log.ERROR, copied);
            }
        }

    /**
     * Uses VERBOSE, the same priority as forwardVerbose, so trace and verbose lines cannot be told
     * apart by priority.
     */
    public static void forwardTrace(Object ... objectArray) {
        for (ControllerAdapter controllerAdapter : LogConfig.loggers) {
            Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
            controllerAdapter.getClass();
            controllerAdapter.log(Log.VERBOSE, copied);
        }
    }

    /**
     * Uses ASSERT, the highest priority in android.util.Log.
     */
    public static void forwardFatal(Object ... objectArray) {
            for (ControllerAdapter logger : LogConfig.loggers) {
                Object[] copied = Arrays.copyOf(objectArray, objectArray.length);
                logger.getClass();
                logger.log(Log.ASSERT, copied);
            }
        }

    @Override
    public void setAlpha(float value) {}

    @Override
    public void setScale(float value) {}

    /**
     * Receives loaded options. Kind 2 fills the color section controller; any other kind fills the
     * icon-pack section controller.
     */
    @Override
    public void onOptionsLoaded(List list) {
        switch (this.kind) {
            default: {
                list.size();
                // The section keys and the title-to-options map are cleared first, so each load
                // rebuilds them from scratch.
                IconPackSectionController controller = (IconPackSectionController) this.payload;
                ArrayList keyList = controller.section;
                keyList.clear();
                HashMap sectionMap = controller.sectionMap;
                sectionMap.clear();
                IconPackOption pending = null;
                // Groups options by title in first-seen title order. A NoneColorOption is held
                // back and put in front of the next option's group. Example: [None, A(X), B(Y),
                // C(X)] gives keys [X, Y], with X=[None, A, C] and Y=[B]. A None at the end, or
                // one followed directly by another None, goes into no group.
                for (int i = 0; i < list.size(); ++i) {
                    IconPackOption o = (IconPackOption) list.get(i);
                    if (o instanceof NoneColorOption) {
                        pending = o;
                    } else {
                        String value = o.title;
                        ArrayList keyValue = (ArrayList) sectionMap.get(value);

                        if (keyValue == null) {
                            keyValue = new ArrayList<>();
                            keyList.add(value);
                            sectionMap.put(value, keyValue);
                        }

                        if (pending != null) {
                            keyValue.add(pending);
                            pending = null;
                        }

                        keyValue.add(o);
                    }
                }
                sectionMap.size();
                // The first option the manager reports as active becomes mIconPackActive. If none
                // is active, the earlier value is kept.
                for (IconPackOption o : (List<IconPackOption>) list) {
                    if (o.isActive(controller.mManager)) {
                        controller.mIconPackActive = o;
                        break;
                    }
                }

                controller.mAdapter.notifyDataSetChanged();

                // Tabs are added only while the layout has none, so later loads do not add
                // duplicate tabs even when the keys change.
                if (controller.mTable.getTabCount() == 0) {
                    for (int i = 0; i < keyList.size(); ++i) {
                        SeparatedTabLayout tabLayout = controller.mTable;
                        tabLayout.addTab(tabLayout.newTab().setText((CharSequence) keyList.get(i)), i);
                    }
                }
                // Returns the pager to the first page without animation.
                controller.mVp.setCurrentItem(0, false);
                return;
            }
            case 2: {
                Objects.toString(list);
                ArrayList section1 = new ArrayList();
                ArrayList section2 = new ArrayList();
                ArrayList section3 = new ArrayList();
                ColorSectionController controller = (ColorSectionController) this.payload;
                ArrayList allOptions = controller.mAllColorOptions;
                HashMap tabArrayLists = controller.mTags;
                SourceColorOption option = controller.mSourceColorOption;
                boolean platformTheme = controller.mIsPlatformTheme;
                Context ctx = controller.mContext;
                // The source color option goes into the preset section unless custom colors are
                // loaded or a platform theme is in use; in that case it goes into the custom
                // section.
                if (!ctx.getResources().getBoolean(R.bool.load_custom_color) && !platformTheme) {
                    section1.add(option);
                } else {
                    section3.add(option);
                }
                HashMap groups = new HashMap();
                ArrayList tags = new ArrayList();

                // Presets go to section1, seeds to section2 and custom options to section3;
                // options of any other type are dropped. Under a platform theme, custom options
                // are also grouped by tag in first-seen tag order.
                for (ColorOption colorOption : (List<ColorOption>) list) {
                    if (colorOption instanceof PresetColorOption) {
                        section1.add(colorOption);
                        continue;
                    }
                    if (colorOption instanceof SeedColorOption) {
                        section2.add(colorOption);
                        continue;
                    }
                    if (colorOption instanceof ColorCustomOption) {
                        section3.add(colorOption);
                        if (!platformTheme) {
                            continue;
                        }
                        String tag = ((ColorCustomOption) colorOption).getTag();
                        if (tags.contains(tag)) {
                            ArrayList group = (ArrayList) groups.get(tag);
                            group.add(colorOption);
                            continue;
                        }
                        ArrayList group = new ArrayList();
                        groups.put(tag, group);
                        group.add(colorOption);
                        tags.add(tag);

                    }
                }

                // Each tag becomes a section whose header position is its index. The source option
                // is put in front of the first tag's group, so at least one tagged custom option
                // is needed when platformTheme is set.
                if (platformTheme) {
                    for (int i1 = 0; i1 < tags.size(); i1++) {
                        controller.mSections.add((String) tags.get(i1));
                        controller.mHeaderPositions.add(Integer.valueOf(i1));
                    }

                    tabArrayLists.putAll(groups);
                    ArrayList firstGroup = (ArrayList) tabArrayLists.get(tags.get(0));
                    firstGroup.add(0, option);
                }


                controller.mPresetOptions = section1;
                controller.mData = section2;
                controller.mColorOptions = section3;

                section3.size();

                allOptions.clear();
                ArrayList presetOptions = controller.mPresetOptions;
                ArrayList data = controller.mData;
                ArrayList colorOptions = controller.mColorOptions;
                ColorPresetParams presetParams = controller.mPresetParams;

                ArrayList result = new ArrayList();

                // The number of options to pre-select on the very first load.
                int colCount = IconColorPrefs.getColorCount(ctx);

                SharedPreferences prefs = ctx.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);

                boolean firstLoad = prefs.getBoolean("first_set_color_section", true); // определяем, первая ли это загрузка

                // commit writes the flag synchronously, so only the first load ever gets the
                // pre-selection below.
                if (firstLoad) {
                    prefs.edit().putBoolean("first_set_color_section", false).commit();
                }

                // On the first load, when neither resource flag is set, result starts with up to
                // colCount options: presets, then seeds, with the first candidate dropped (the
                // source option when it was placed in the preset section). Example: colCount 3,
                // presets [S, P1, P2] and seeds [D1] give [P1, P2, D1].
                if (firstLoad && !ctx.getResources().getBoolean(R.bool.load_custom_color) && !ctx.getResources().getBoolean(R.bool.color_section_customize_group)) {
                    ArrayList candidates = new ArrayList(presetOptions);
                    candidates.addAll(data);
                    candidates.remove(0);
                    for (int i3 = 0; i3 < colCount && i3 < candidates.size(); i3++) {
                        ColorOption colorOption3 = (ColorOption) candidates.get(i3);
                        result.add(colorOption3);
                    }
                }

                // The active options of each section are then appended, in the order presets,
                // seeds, custom.
                for (int i = 0; i < presetOptions.size(); i++) {
                    ColorOption colorOption2 = (ColorOption) presetOptions.get(i);
                    if (colorOption2.isActive(presetParams)) {
                        result.add(colorOption2);
                    }
                }

                for (int i = 0; i < data.size(); i++) {
                    ColorOption colorOption1 = (ColorOption) data.get(i);
                    if (colorOption1.isActive(presetParams)) {
                        result.add(colorOption1);
                    }
                }

                for (int i = 0; i < colorOptions.size(); i++) {
                    ColorOption colorOption2 = (ColorOption) colorOptions.get(i);
                    if (colorOption2.isActive(presetParams)) {
                        result.add(colorOption2);
                    }
                }

                // If nothing was selected, falls back to the first preset (or the first seed when
                // there are no presets), or to the first custom option when custom colors or a
                // platform theme apply.
                if (ScreenMetrics.isEmpty(result)) {
                    if (!ctx.getResources().getBoolean(R.bool.load_custom_color) && !platformTheme) {
                        result.add(presetOptions.isEmpty() ? (ColorOption) data.get(0) : (ColorOption) presetOptions.get(0));
                    } else {
                        result.add((ColorOption) colorOptions.get(0));
                    }
                }

                allOptions.addAll(result);

                // The UI update is posted to the controller's handler instead of running in this
                // callback.
                controller.mHandler.post(new DispatchRunnable2(this, 3));
                return;
            }
        }
    }

    @Override
    public void onGameStarted(){
        ((Jumpone) this.payload).startGame();
    }

    @Override
    public void dismissAndFinish() {
        // Opens the kid-zone configuration screen from the kid-zone activity held in payload.
        Context activity = (KidZoneActivity) this.payload;
        int configType = KidzoneConfigActivity.configType;
        activity.startActivity(new Intent(activity, KidzoneConfigActivity.class));
    }


    @Override
    public void dismissAndStart() {
        // Shows the wrong-password toast on the kid-zone activity.
        ToastMaker.makeText(((KidZoneActivity) this.payload), R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRotation(float scale) {
        // Writes the value into the scale of the first page item's mask option and posts a
        // refresh. It does nothing when there are no page items.
        IconMaskSectionPresenter iconMaskSectionPresenter = (IconMaskSectionPresenter) this.payload;
        ArrayList arrayList = iconMaskSectionPresenter.pageItems;
        if (arrayList.size() > 0) {
            IconMaskOption iconMaskOption = (IconMaskOption) arrayList.get(0);
            iconMaskOption.scale = scale;
            IconMaskSectionPresenter.postRefresh(iconMaskSectionPresenter);
        }
    }

    @Override
    public void onPropertyChanged(String string, float value) {
        switch (this.kind) {
            case 14: {
                ShadowOffsetPanel panel = (ShadowOffsetPanel) this.payload;
                switch (string) {
                    case "opacity":
                        panel.getShadow().setOpacity(value);
                        break;
                    case "vertical_dist":
                        // Slider to offset: 16 maps to 0, 0 to 0.16 and 32 to -0.16, so the
                        // direction is inverted and the value is scaled down by 100.
                        panel.getShadow().setOffsetY((16.0f - value) / 100.0f);
                        break;
                    case "radius":
                        // Radius is held at 1 or more; 0.4 becomes 1.
                        panel.getShadow().setRadius(value < 1.0f ? 1.0f : value);
                        break;
                    case "horizon_dist":
                        panel.getShadow().setOffsetX((16.0f - value) / 100.0f);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 11: {
                ShadowSettingsPanel panel = (ShadowSettingsPanel) this.payload;
                // The hash code narrows the string to one candidate and equals confirms it, so
                // another string with the same hash changes nothing.
                int n = string.hashCode();
                if (n != -1267206133) {
                    if (n != -938578798) {
                        if (n == 92960979) {
                            if (string.equals("angle")) {
                                // Angle is shifted by -180: a slider value of 180 gives 0 and 0
                                // gives -180.
                                panel.getShadow().setAngle(value - 180.0f);
                            }
                        }
                    } else if (string.equals("radius")) {
                        panel.getShadow().setRadius(value);
                    }
                } else if (string.equals("opacity")) {
                    panel.getShadow().setOpacity(value);
                }
                return;
            }
            default: {
                StrokeSettingsPanel panel = (StrokeSettingsPanel) this.payload;
                if (string.equals("width")) {
                    // Width is scaled down by 100: 250 becomes 2.5.
                    panel.getStroke().setWidth(value / 100.0f);
                } else if (string.equals("opacity")) {
                    panel.getStroke().getFill().setOpacity(value);
                }
            }
        }
    }

    /**
     * Applies each visible TrimPathShape in payload to the same path, from the last shape to the
     * first, skipping null entries. Start and end are percentages and offset is in degrees, so 0,
     * 50 and 90 become 0, 0.5 and 0.25.
     */
    public void drawShapes(Path path) {
        ArrayList arrayList = (ArrayList) this.payload;
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            TrimPathShape trimPathShape = (TrimPathShape) arrayList.get(i);
            PathMeasureThreadLocal measurePool = DrawUtils.measurePool;
            if (trimPathShape != null && !trimPathShape.hidden) {
                DrawUtils.trimPath(path, trimPathShape.startAnimation.getFloatValue() / 100.0F,
                        trimPathShape.endAnimation.getFloatValue() / 100.0F,
                        trimPathShape.offsetAnimation.getFloatValue() / 360.0F);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 2 logs only a non-null throwable, kind 5 logs nothing, and any other kind always
        // logs.
        switch (this.kind) {
            case 2: {
                if (throwable != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", throwable);
                }
                return;
            }
            default: {
                Log.e("IconPackSectionCtrl", "Error loading options", throwable);
            }
            case 5:
        }
    }

    @Override
    public void onPatternCleared() {
    }

    /**
     * The drawn pattern is turned into a numeric string and compared with the pad's password. A
     * match re-enables and clears the view and then calls dismissAndFinish. A mismatch shows the
     * Wrong display mode and calls dismissAndStart.
     */
    @Override
    public void onPatternDetected(ArrayList object) {
        String numericPwd = ChooseLockPattern.getNumericPwd(object);
        PinPadView pinPadView = (PinPadView) this.payload;
        boolean equals = numericPwd.equals(pinPadView.password);
        LockPatternView lockPatternView = pinPadView.patternView;
        if (equals) {
            lockPatternView.enableInput();

            pinPadView.patternView.setEnabled(true);
            pinPadView.patternView.clearPattern();
            pinPadView.listener.dismissAndFinish();
        } else {
            lockPatternView.setDisplayMode(LockPatternView$DisplayMode.Wrong);

            pinPadView.listener.dismissAndStart();
        }
    }

    /**
     * Removes any pending clearPatternRunnable, so a pattern being drawn is not cleared partway
     * through.
     */
    @Override
    public void onPatternStart() {
        ((PinPadView) this.payload).patternView.removeCallbacks(((PinPadView) this.payload).clearPatternRunnable);
    }

    @Override
    public void onSuccess() {
        // Does nothing unless a view callback is set. The prime status is read here and handed to
        // blView's message queue.
        ViewStateController controller = (ViewStateController) this.payload;
        if (controller.viewCallback != null) {
            boolean prime = PrimeManager.getInstance().getStatus(controller.blView.getContext()).isPrime();
            controller.blView.post(new DispatchTask2(this, prime, 2));
        }
    }



    /**
     * Sets the value on every logger's ThreadLocal for the calling thread only; other threads keep
     * their own values. Every logger must be a kind 16 adapter.
     */
    public void setForAllThreads(String string) {
        ControllerAdapter[] controllerAdapterArray = LogConfig.loggers;
        int n = controllerAdapterArray.length;
        for (int i = 0; i < n; ++i) {
            ControllerAdapter controllerAdapter = controllerAdapterArray[i];
            ((ThreadLocal) controllerAdapter.payload).set(string);
        }
    }

    /**
     * Marks the thread as asked to exit, frees ownership if that thread held it, and wakes every
     * thread waiting on this adapter's monitor.
     */
    public synchronized void clearOwner(GLRenderThread gLRenderThread) {
        gLRenderThread.mExitRequested = true;
        GLRenderThread gLRenderThread2 = (GLRenderThread) this.payload;
        if (gLRenderThread2.mOwner == gLRenderThread) {
            gLRenderThread2.mOwner = null;
        }
        notifyAll();
    }




    /**
     * Does not block: it succeeds when there is no owner or when the caller already owns it, and
     * otherwise returns false and leaves the owner as it is.
     */
    public synchronized boolean tryAcquire(GLRenderThread gLRenderThread) {
        GLRenderThread gLRenderThread2 = (GLRenderThread) this.payload;
        GLRenderThread owner = gLRenderThread2.mOwner;

        if (owner != gLRenderThread && owner != null) {
            return false;
        }

        gLRenderThread2.mOwner = gLRenderThread;
        notifyAll();
        return true;
    }

    /** The tag of the next line that the planted loggers write. */
    public void setTag(String tag) {
        // The tag applies to every planted logger, but only on the calling thread.
        setForAllThreads(tag);
    }

    /** Logs the start of a start-up initializer (the thread it runs on) to the loggers. */
    public static void setup(Object... objectArray) {
        forwardDebug(objectArray);
    }
    /** Writes the performance monitor's start line under the tag set just before (Launcher$16). */
    public static void init() {
        LogConfig.INSTANCE.write(android.util.Log.INFO, "init");
    }
}
