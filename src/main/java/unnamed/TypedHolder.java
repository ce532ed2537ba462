/*
 * Wraps many unrelated callbacks and helpers in one class, where the int type chosen at
 * construction decides what target holds and which interface methods make sense. Each method casts
 * target to the kind of object it expects, so calling it on a holder built for another kind fails
 * with a ClassCastException. Constructors store the target and methods then act on it: generating
 * shaders for a surface task group, mapping slider values onto gradient or blur settings, parsing
 * and caching downloaded compositions, spinning on an owner reference, validating billing product
 * lists, or writing wallpaper through a shared instance.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.galnerel.edit.studio.bean.Blur;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import launcher.note10.H5game.game.Hextris;
import launcher.note10.H5game.game.Tower;
import launcher.note10.kidzone.AppListView;
import launcher.note10.launcher.R;

public class TypedHolder implements DialogOwner, ValueChangeListener, ValueFunction, ThemeApplyCallback, ResultCallback, GameCallback, PasswordCallback, ImageResultListener, OnApplyWindowInsetsListener, ActivityResultCallback {
    /**
     * Lazily created shared instance returned by getInstance; it is read and written only while
     * holding lock.
     */
    public static TypedHolder instance;
    public static final Object lock = new Object();
    /**
     * Picks the branch in methods that switch on it, such as refreshView, onPropertyChanged and
     * onSuccess; it is final and never changes after construction.
     */
    public final int type;
    /**
     * Type-dependent payload cast by most methods; queueProducts is the only method that replaces
     * it after construction.
     */
    public Object target;

    public TypedHolder(int i) {
        this.type = i;
        // type 17 holds a set, type 19 an owner reference, any other type a keyframe table
        if (i != 17) {
            if (i != 19) {
                // Table read by evaluate, listed with strictly increasing first values from 0 to
                // 360.
                this.target = ArrayUtils2.listOf(new Keyframe[]{new Keyframe(0, 35), new Keyframe(41, 30), new Keyframe(61, 20), new Keyframe(101, 25), new Keyframe(131, 30), new Keyframe(181, 35), new Keyframe(251, 30), new Keyframe(301, 25), new Keyframe(360, 25)});
            } else {
                this.target = new AtomicReference(null);
            }
        } else {
            this.target = new LinkedHashSet();
        }
    }

    /**
     * Leaves target null, so the caller must assign it before any method that casts it.
     */
    public TypedHolder(int i, boolean flag) {
        this.type = i;
    }

    /**
     * Keeps only the application context's WallpaperManager, which setWallpaperStream later writes
     * to.
     */
    public TypedHolder(Context context) {
        this.type = 1;
        this.target = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * The second argument is not stored; only the bridge becomes target, for parseComposition.
     */
    public TypedHolder(JsBridge jsBridge, LiveDataHolder themeRepository) {
        this.type = 0;
        this.target = jsBridge;
    }

    /**
     * Wraps the view in a new TaskGroup that buildShaderProgram later fills with shader sources.
     */
    public TypedHolder(MagicSurfaceView magicSurfaceView) {
        this.type = 14;
        this.target = new TaskGroup();
        ((TaskGroup) this.target).surfaceView = magicSurfaceView;
    }

    /**
     * General form used by the type-switched callbacks. The caller must pair the type with a
     * matching target, for example 8 with a Hextris for refreshView.
     */
    public TypedHolder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Stores only the path string of the given StringPath.
     */
    public TypedHolder(StringPath stringPath) {
        this.type = 16;
        this.target = stringPath.path;
    }

    /**
     * Formats with Locale.US so the %d indices in generated shader names stay ASCII digits
     * whatever the device locale, as GLSL identifiers need.
     */
    public static void appendFormatted(StringBuilder sb, String str, Object... objArr) {
        sb.append(String.format(Locale.US, str, objArr));
    }

    /**
     * The whole check-and-create runs under lock, so concurrent first calls still yield one
     * object. Later calls return that object even when a different context is passed.
     */
    public static TypedHolder getInstance(Context context) {
        TypedHolder typedHolder;
        synchronized (lock) {
            if (instance == null) {
                // Newer platforms get the ExtendedWallpaperHolder subclass. In both branches only
                // the application context is passed on.
                if (DeviceCheck.isNewerPlatform()) {
                    instance = new ExtendedWallpaperHolder(context.getApplicationContext());
                } else {
                    instance = new TypedHolder(context.getApplicationContext());
                }
            }
            typedHolder = instance;
        }
        return typedHolder;
    }

    private final void ignoreError(Throwable th) {
    }

    private final void ignoreFailure(Throwable th) {
    }

    private final void skipError(Throwable th) {
    }

    private final void dropError(Throwable th) {
    }

    /**
     * Passes scoreInput.value and the keyframe list to MathUtils.interpolate. It works only for
     * holders built by the int constructor with a type other than 17 or 19.
     */
    @Override
    public double evaluate(ScoreInput scoreInput) {
        return MathUtils.interpolate(scoreInput.value, (List) this.target);
    }

    @Override
    public void onActivityResult(Object obj) {
        // The target must be the billing proxy activity; its field e may be null when no receiver
        // was handed over.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        // The billing response code is read from the result intent and forwarded with the intent's
        // extras, or with null extras when there is no intent.
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.e;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i = activityResult.getResultCode();
        // Logs only when the activity did not return RESULT_OK (-1) or billing reported a non-zero
        // code. In every case the proxy activity is then finished.
        if (i != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Hands off to MainTaskRunnable with code 28 on the theme apply activity's UI thread, so the
     * work runs there whatever thread calls back.
     */
    @Override
    public void back(String str) {
        ((ThemeApplyActivity) this.target).runOnUiThread(new MainTaskRunnable(this, 28));
    }

    @Override
    public void refreshView() {
        // Type 8 refreshes a Hextris target; every other type is treated as holding a Tower.
        switch (this.type) {
            case 8:
                ((Hextris) this.target).refresh();
                return;
            default:
                ((Tower) this.target).refresh();
                return;
        }
    }

    @Override
    public void launchAppPicker() {
        AppListView appListView = (AppListView) this.target;
        // The view's context must be an Activity because the picker is started for a result with
        // request code 70. The current selected names and the tab title are passed along.
        ChoseAppsActivity.startForResult((Activity) appListView.context, appListView.selectedNames, "", appListView.context.getString(R.string.tab_app_list), 70);
    }

    @Override
    public void showWrongPasswordToast() {
        ToastMaker.makeText(((AppListView) this.target).context, R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds GLSL vertex and fragment sources whose uniforms, varyings and branches are generated
     * per surface and per light of the target TaskGroup, then stores them and queues a draw-time
     * task. The surfaces list must be non-null, while lights may be null, in which case no light
     * code is emitted. For example, 2 surfaces and 1 light make the vertex shader declare
     * u_surface0_, u_s0_shininess, u_surface1_, u_s1_shininess and six u_l0_/v_l0_ names.
     */
    public TaskGroup buildShaderProgram() {
        StringBuilder vertexBuilder = new StringBuilder().append("attribute vec3 a_position;\nattribute vec4 a_color;\nattribute vec3 a_normal;\nattribute vec2 a_tex_coord;\nuniform vec3 u_camera;\nuniform mat4 u_m_matrix;\nuniform mat4 u_mvp_matrix;\nuniform vec4 u_ambient_color;\nvarying vec2 v_tex_coord;\nvarying vec4 v_model_color;\n");
        TaskGroup taskGroup = (TaskGroup) this.target;
        StringBuilder sb = new StringBuilder();
        ArrayList surfaces = taskGroup.surfaces;
        ArrayList lights = taskGroup.lights;
        // Uniform names embed the index, so whatever sets them must use the same 0-based order as
        // the surfaces and lights lists.
        for (int i2 = 0; i2 < surfaces.size(); i2++) {
            appendFormatted(sb, "uniform bool u_surface%d_;\n", i2);
            appendFormatted(sb, "uniform float u_s%d_shininess;\n", i2);
            sb.append("\n");
        }
        if (lights != null) {
            for (int i3 = 0; i3 < lights.size(); i3++) {
                appendFormatted(sb, "uniform bool u_light%d_;\n", i3);
                appendFormatted(sb, "uniform bool u_l%d_is_point_light;\n", i3);
                appendFormatted(sb, "uniform vec4 u_l%d_color;\n", i3);
                appendFormatted(sb, "uniform vec3 u_l%d_pos_or_dir;\n", i3);
                appendFormatted(sb, "varying vec4 v_l%d_diffuse;\n", i3);
                appendFormatted(sb, "varying vec4 v_l%d_specular;\n", i3);
                sb.append("\n");
            }
        }
        // The fixed helper functions compute per-vertex diffuse and specular terms. Point lights
        // use the vector from the vertex to the light, and directional lights the negated
        // direction.
        StringBuilder vertexSource = vertexBuilder.append(sb.toString()).append("void diffuse_color(in vec3 vecNormal, in vec3 vecLight, in vec4 lightColor, inout vec4 diffuse) {\n     float nDotViewPosition = max(0.0, dot(vecNormal, vecLight));\n     diffuse = lightColor * nDotViewPosition;\n}\nvoid specular_color(in vec3 normal, in vec3 vecLight, in vec3 vecEye, in float shininess, in vec4 lightColor, inout vec4 specular) {\n     vec3 vecHalf = normalize(vecLight + vecEye);\n     float nDotViewHalfVector = dot(normal, vecHalf);\n     float powerFactor = max(0.0, pow(nDotViewHalfVector, shininess));\n     specular = lightColor * powerFactor;\n}\nvoid light(in vec3 normal, in bool isPointLight, in vec3 lightLocOrDir, in vec4 lightColor, in float shininess, inout vec4 diffuse, inout vec4 specular) {\n     vec3 newPos = (u_m_matrix * vec4(a_position, 1)).xyz;\n     vec3 normalTarget = a_position + normal;\n     vec3 vecNormal = normalize((u_m_matrix * vec4(normalTarget, 1)).xyz - newPos);\n     vec3 vecEye = normalize(u_camera - newPos);\n     vec3 vecLight = normalize(isPointLight ? (lightLocOrDir - newPos) : lightLocOrDir * vec3(-1, -1, -1));\n     diffuse_color(vecNormal, vecLight, lightColor, diffuse);\n     specular_color(vecNormal, vecLight, vecEye, shininess, lightColor, specular);\n}\nvoid main() {\n     gl_Position = u_mvp_matrix * vec4(a_position, 1);\n     v_tex_coord = a_tex_coord;\n     v_model_color = a_color;\n     vec4 d = vec4(0, 0, 0, 0);\n     vec4 s = vec4(0, 0, 0, 0);\n");
        StringBuilder mainBody = new StringBuilder();
        for (int i4 = 0; i4 < surfaces.size(); i4++) {
            // Branches are chained with else, so only the first surface whose flag is set runs its
            // lighting code in a draw.
            if (i4 > 0) {
                mainBody.append("     else \n").toString();
            }
            appendFormatted(mainBody, "    if (u_surface%d_) {\n", i4);
            if (lights != null) {
                for (int i5 = 0; i5 < lights.size(); i5++) {
                    StringBuilder lightBlock = new StringBuilder();
                    appendFormatted(lightBlock, "    if (u_light%d_) {\n", i5);
                    lightBlock.append("         light(normalize(a_normal),\n");
                    appendFormatted(lightBlock, "        u_l%d_is_point_light,\n", i5);
                    appendFormatted(lightBlock, "        u_l%d_pos_or_dir,\n", i5);
                    appendFormatted(lightBlock, "        u_l%d_color,\n", i5);
                    // Shininess is indexed by the surface (i4) while every other name uses the
                    // light index. Because d and s are inout and overwritten inside light(), each
                    // light's varyings get only that light's terms.
                    appendFormatted(lightBlock, "        u_s%d_shininess,d,s);\n", i4);
                    appendFormatted(lightBlock, "        v_l%d_diffuse = d;\n", i5);
                    appendFormatted(lightBlock, "        v_l%d_specular = s;\n", i5);
                    mainBody.append(lightBlock.append("     }\n").toString());
                }
            }
            mainBody.append("     }\n").toString();
        }
        String vertexShader = vertexSource.append(mainBody.append("}\n").toString()).toString();
        StringBuilder fragmentBuilder = new StringBuilder();
        fragmentBuilder.append("precision mediump float;\n");
        fragmentBuilder.append("uniform vec4 u_ambient_color;\n");
        StringBuilder sb2 = new StringBuilder();
        for (int i6 = 0; i6 < surfaces.size(); i6++) {
            appendFormatted(sb2, "uniform bool u_surface%d_;\n", i6);
            appendFormatted(sb2, "uniform sampler2D u_s%d_t_body;\n", i6);
            // Each surface also gets one sampler uniform per entry in its BitmapSnapshot textures
            // list, named u_s<surface>_t<texture>.
            for (int i7 = 0; i7 < ((BitmapSnapshot) surfaces.get(i6)).textures.size(); i7++) {
                appendFormatted(sb2, "uniform sampler2D u_s%d_t%d;\n", i6, i7);
            }
        }
        sb2.append("");
        if (lights != null) {
            for (int i8 = 0; i8 < lights.size(); i8++) {
                appendFormatted(sb2, "uniform bool u_light%d_;\n", i8);
                appendFormatted(sb2, "varying vec4 v_l%d_diffuse;\n", i8);
                appendFormatted(sb2, "varying vec4 v_l%d_specular;\n", i8);
            }
        }
        StringBuilder fragmentSource = fragmentBuilder.append(sb2.toString()).append("varying vec2 v_tex_coord;\n").append("varying vec4 v_model_color;\n");
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        sb3.append("vec4 t_color() {\n     vec4 color = vec4(1.0);\n");
        // Per-surface colour functions go to sb4 and the selection logic to sb3, kept apart so the
        // functions can be placed first.
        for (int i9 = 0; i9 < surfaces.size(); i9++) {
            appendFormatted(sb4, "vec4 s%d_t_color() {\n", i9);
            appendFormatted(sb4, "    return texture2D(u_s%d_t_body, v_tex_coord.st);\n", i9);
            sb4.append("}\n");
            if (i9 > 0) {
                sb3.append(" else \n");
            }
            appendFormatted(sb3, "    if (u_surface%d_) {\n", i9);
            appendFormatted(sb3, "        color = s%d_t_color();\n", i9);
            sb3.append("     }\n");
        }
        sb3.append("     return color;\n").append("}\n").toString();
        // Inserting sb4 at the front defines every s%d_t_color before t_color calls it, as GLSL
        // requires functions declared before use.
        sb3.insert(0, sb4);
        sb3.append("vec4 l_color(vec4 color) {\n").append("     vec4 r = vec4(0.0);\n");
        if (lights != null) {
            for (int i10 = 0; i10 < lights.size(); i10++) {
                appendFormatted(sb3, "    if (u_light%d_) {\n", i10);
                // %1$d reuses the single argument, so both varyings carry the same light index,
                // e.g. v_l0_diffuse and v_l0_specular.
                appendFormatted(sb3, "        r = r + (color * v_l%d_diffuse + color * v_l%1$d_specular);\n", i10);
                sb3.append("     }\n");
            }
        }
        // The final colour is the textured model colour scaled by ambient plus the summed light
        // terms. With no lights, l_color returns zero and only the ambient part remains.
        String fragmentShader = fragmentSource.append(sb3.append("     return r;\n").append("}\n").toString()).append("vec4 frag_color() {\n     vec4 c = t_color() * v_model_color;\n     return c * u_ambient_color + l_color(c);\n}\nvoid main() {\n     vec4 c = frag_color();\n     gl_FragColor = c;\n}\n").toString();
        taskGroup.vertexShader = vertexShader;
        taskGroup.fragmentShader = fragmentShader;
        // Marks the program as not linked now that its sources were replaced, then queues task
        // code 14 to run on a later draw.
        taskGroup.linked = false;
        taskGroup.addRunOnDraw(new TaskRunnable4(taskGroup, 14));
        return taskGroup;
    }

    @Override
    public void onPropertyChanged(String str, float f) {
        // Type 3 maps slider values onto the gradient editor, and any other type treats target as
        // a BlurEditor. Unknown keys match no case and change nothing.
        switch (this.type) {
            case 3:
                GradientEditor gradientEditor = (GradientEditor) this.target;
                switch (str) {
                    case "angle":
                        // The slider is centred at 180, so 180 gives angle 0 and 90 gives -90.
                        gradientEditor.getGradient().setAngle(f - 180.0f);
                        break;
                    case "position_1":
                        // A start point array whose length is not two is replaced with a zeroed
                        // pair before writing, dropping its old values.
                        if (gradientEditor.getGradient().getStartPoints().length != 2) {
                            gradientEditor.getGradient().setStartPoints(new float[2]);
                        }
                        // Centres 50 at zero and scales by 100, so 75 gives 0.25 and 0 gives -0.5.
                        gradientEditor.getGradient().getStartPoints()[0] = (f - 50.0f) / 100.0f;
                        break;
                    case "position_2":
                        if (gradientEditor.getGradient().getStartPoints().length != 2) {
                            gradientEditor.getGradient().setStartPoints(new float[2]);
                        }
                        gradientEditor.getGradient().getStartPoints()[1] = (f - 50.0f) / 100.0f;
                        break;
                    case "move_x":
                        gradientEditor.getGradient().setOffsetX(((f) - 50.0f) / 100.0f);
                        break;
                    case "move_y":
                        gradientEditor.getGradient().setOffsetY(((f) - 50.0f) / 100.0f);
                        break;
                    case "radius":
                        gradientEditor.getGradient().setRadius(f);
                        break;
                }
                gradientEditor.getGradient().toString();
                return;
            default:
                BlurEditor blurEditor = (BlurEditor) this.target;
                switch (str) {
                    case "vertical_dist":
                        // Blur offsets are the value minus 50 with no scaling, unlike the gradient
                        // offsets; 80 gives 30.
                        blurEditor.getBlur().setOffsetY(f - 50.0f);
                        break;
                    case "angle":
                        blurEditor.getBlur().setAngle(f - 180.0f);
                        break;
                    case "scale":
                        Blur blur = blurEditor.getBlur();
                        // Size is the value over 100, floored at 0.1, so 5 gives 0.05, which
                        // becomes 0.1, while 150 gives 1.5.
                        float value = f / 100.0f;
                        if (value < 0.1f) {
                            value = 0.1f;
                        }
                        blur.setSize(value);
                        break;
                    case "horizon_dist":
                        blurEditor.getBlur().setOffsetX(f - 50.0f);
                        break;
                }
                return;
        }
    }

    /**
     * Valid only for type 17 holders, whose target is the LinkedHashSet; removing an absent route
     * leaves the set unchanged.
     */
    public synchronized void removeListener(Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Parses a composition from a downloaded stream as zip or JSON. When str3 is null it parses
     * straight from the stream with no cache key. Otherwise the bytes are first written to a
     * temporary cache file through the bridge and parsed from that file, keyed by the URL str.
     */
    public Result parseComposition(String str, InputStream inputStream, String str2, String str3) throws IOException {
        File k;
        FileExtension fileExtension;
        JsBridge jsBridge = (JsBridge) this.target;
        Result lottieCompositionFromUrlSync;
        // Zip is chosen when the content type contains application/zip, with a null type treated
        // as JSON. It is also chosen when the URL part before any query ends in .lottie, e.g.
        // "anim.lottie?v=2" splits to "anim.lottie".
        if ((str2 == null ? "application/json" : str2).contains("application/zip") || str.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            fileExtension = FileExtension.ZIP;
            if (str3 == null) {
                lottieCompositionFromUrlSync = CompositionFactory.fromZipStream(new ZipInputStream(inputStream), null);
            } else {
                k = jsBridge.writeTempCacheFile(str, inputStream, fileExtension);
                lottieCompositionFromUrlSync = CompositionFactory.fromZipStream(new ZipInputStream(new FileInputStream(k)), str);
            }
        } else {
            DebugLog.trace();
            fileExtension = FileExtension.JSON;
            if (str3 == null) {
                lottieCompositionFromUrlSync = CompositionFactory.fromJsonStream(inputStream, null);
            } else {
                k = jsBridge.writeTempCacheFile(str, inputStream, fileExtension);
                lottieCompositionFromUrlSync = CompositionFactory.fromJsonStream(new FileInputStream(new File(k.getAbsolutePath())), str);
            }
        }
        // Only a successful parse of a cached download promotes the temp file, renaming it to its
        // name with ".temp" removed. A failed rename is only logged and does not change the
        // returned result.
        if (str3 != null && lottieCompositionFromUrlSync.value != null) {
            String e = JsBridge.cacheFileName(str, fileExtension, true);
            File file = new File(jsBridge.getCacheDir(), e);
            String absolutePath = file.getAbsolutePath();
            File file2 = new File(absolutePath.replace(".temp", ""));
            boolean rename = file.renameTo(file2);
            file2.toString();
            DebugLog.trace();
            if (!rename) {
                DebugLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return lottieCompositionFromUrlSync;
    }

    /**
     * Busy-waits, without sleeping or yielding, until compareAndSet installs this holder into an
     * empty reference; resetTarget is the matching release. Only for type 19 holders.
     */
    public void acquireLock() {
        // spins until this holder becomes the owner of the reference
        while (true) {
            AtomicReference atomicReference = (AtomicReference) this.target;
            do {
                // While the reference holds anyone, this holder included, the outer loop keeps
                // retrying, so a second acquire by the same holder does not return until a reset.
                if (atomicReference.compareAndSet(null, this)) {
                    return;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Pushes the toolbar down by the stable top inset and returns the insets unconsumed, so views
     * further along still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ((ViewGroup.MarginLayoutParams) ((Toolbar) this.target).getLayoutParams()).topMargin = insets.getStableInsetTop();
        return insets;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSuccess() {
        // Types 10, 11 and the default share one pattern. If the presenter has a callback, it
        // reads whether the CursorHelper feature is enabled and posts DispatchTask2 with code 0, 4
        // or 5 to the view, which runs it on the UI thread.
        switch (this.type) {
            case 5:
                // Type 5 finishes the fragment's host activity if it is still attached, and
                // swallows any exception.
                try {
                    Activity activity = ((IconCustomizationFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 10:
                IconSectionPresenter iconSectionPresenter = (IconSectionPresenter) this.target;
                if (iconSectionPresenter.callback != null) {
                    boolean d = CursorHelper.get(iconSectionPresenter.view.getContext()).isEnabled();
                    iconSectionPresenter.view.post(new DispatchTask2(this, d, 0));
                    return;
                }
                return;
            case 11:
                IconMaskSectionPresenter iconMaskSectionPresenter = (IconMaskSectionPresenter) this.target;
                if (iconMaskSectionPresenter.callback != null) {
                    boolean d2 = CursorHelper.get(iconMaskSectionPresenter.view.getContext()).isEnabled();
                    iconMaskSectionPresenter.view.post(new DispatchTask2(this, d2, 4));
                    return;
                }
                return;
            default:
                ThemePreviewHolder themePreviewHolder = (ThemePreviewHolder) this.target;
                if (themePreviewHolder.callback != null) {
                    boolean d3 = CursorHelper.get(themePreviewHolder.view.getContext()).isEnabled();
                    themePreviewHolder.view.post(new DispatchTask2(this, d3, 5));
                    return;
                }
                return;
        }
    }

    public void updateSelectedCount() {
        SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
        // Returns early when the shared static list is not loaded yet or no title is set.
        if (SelectAppsActivity.allApps == null) {
            return;
        }
        if (TextUtils.isEmpty(selectAppsActivity.title)) {
            return;
        }
        int i = 0;
        // Counts checked entries across the whole static list, not only visible ones.
        for (int i2 = 0; i2 < SelectAppsActivity.allApps.size(); i2++) {
            if (((AppEntry) SelectAppsActivity.allApps.get(i2)).checked) {
                i++;
            }
        }
        // For title "Apps" with 3 of 10 entries checked, the header reads "Apps (3/10)".
        selectAppsActivity.titleView.setText(selectAppsActivity.title + " (" + i + "/" + SelectAppsActivity.allApps.size() + ")");
    }

    /**
     * Rejects an empty list, then requires all queries except play_pass_subs ones to share one
     * product type before storing zzai.zzj of the list as target. For example, inapp, inapp and
     * play_pass_subs give the set {inapp} and are accepted, while inapp plus subs is refused. On
     * either failure target keeps its old value.
     */
    public void queueProducts(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            HashSet hashSet = new HashSet();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductQuery productQuery = (ProductQuery) it.next();
                if (!"play_pass_subs".equals(productQuery.productType)) {
                    hashSet.add(productQuery.productType);
                }
            }
            if (hashSet.size() <= 1) {
                this.target = zzai.zzj(arrayList);
                return;
            } else {
                Errors.fail("All products should be of the same product type.");
                return;
            }
        }
        Errors.fail("Product list cannot be empty.");
    }

    /**
     * Writes through the WallpaperManager held by holders built from a Context; IOExceptions from
     * the manager propagate to the caller.
     */
    public void setWallpaperStream(ByteArrayInputStream byteArrayInputStream, int i) throws IOException {
        ((WallpaperManager) this.target).setStream(byteArrayInputStream);
    }

    /**
     * Empties the owner reference so a thread spinning in acquireLock can take it.
     */
    public void resetTarget() {
        ((AtomicReference) this.target).set(null);
    }
}
