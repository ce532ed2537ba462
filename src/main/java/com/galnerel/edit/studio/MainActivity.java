package com.galnerel.edit.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import launcher.note10.launcher.R;

import unnamed.AppEntry;
import unnamed.ConfigSaveListener;
import unnamed.GlossyConfigFragment;
import unnamed.IconConfigViewModel;
import unnamed.IconPackManager;
import unnamed.IconPreviewFragment;
import unnamed.IconStudioRenderer;
import unnamed.LogoEditBottomFragment;
import unnamed.MainActivityBinding;
import unnamed.MultiTask;
import unnamed.NameRef;
import unnamed.ShapeEditFragment;
import unnamed.StudioState;
import unnamed.UiUtils;

/**
 * The editor of the icon studio (HomeActivity opens it with the project's title in "config"): a
 * preview of the project's icon, sheets for its logo, shape and gloss, Save (a name, then the
 * project under icon_studio/configs) and Build, which draws every app's icon with the project
 * into an icon pack (icon_studio/iconpack/<title>: one PNG per app and its appfilter.xml).
 */
public class MainActivity extends AppCompatActivity {
    public static final int classMarker = 0;
    public static final int sFlags = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int activeMode = 0;
    public static final String TAG = "IconStudio";

    public MainActivityBinding binding;
    /** The launcher's apps, whose icons are the logos. */
    public final MutableLiveData<List<AppEntry>> icons = new MutableLiveData<>(new ArrayList<>());
    public IconConfigViewModel viewModel;
    public boolean isNewConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(IconConfigViewModel.class);
        iconConfig = viewModel;
        iconConfigState = new StudioState<>(viewModel.currentConfig);
        String title = getIntent().getStringExtra("config");
        projectDir = new File(configsDir(this), title == null ? "" : title);
        IconConfig config = loadConfig(this, title);
        isNewConfig = config == null;
        if (config == null) {
            config = new IconConfig(title == null ? "" : title, null, null, null, null, 30, null);
        }
        viewModel.currentConfig.setValue(config);
        viewModel.currentConfig.observe(this, changed -> renderPreview());
        binding.configTitle.setText(config.getTitle());
        icons.setValue(loadApps(this));
        binding.backButton.setOnClickListener(v -> finish());
        binding.saveButton.setOnClickListener(v -> showSaveDialog());
        binding.buildButton.setOnClickListener(v -> buildIconPack());
        binding.iconPackButton.setOnClickListener(v -> {
            LogoEditBottomFragment sheet = new LogoEditBottomFragment();
            sheet.logo = viewModel.currentConfig.getValue().getLogo();
            sheet.show(getSupportFragmentManager(), "LogoEditBottomFragment");
        });
        binding.exportButton.setOnClickListener(v -> {
            ShapeEditFragment sheet = new ShapeEditFragment();
            sheet.background = viewModel.currentConfig.getValue().getBackground();
            sheet.show(getSupportFragmentManager(), "ShapeEditFragment");
        });
        binding.pickImagesButton.setOnClickListener(v -> {
            GlossyConfigFragment sheet = new GlossyConfigFragment();
            sheet.mGlossy = viewModel.currentConfig.getValue().getGlossy();
            sheet.show(getSupportFragmentManager(), "GlossyConfigFragment");
        });
        binding.appIcon.setOnClickListener(v -> new IconPreviewFragment().show(getSupportFragmentManager(), "IconPreviewFragment"));
    }

    public MainActivityBinding getBinding() {
        return binding;
    }

    /** Draws the project with the first app's icon as the logo. */
    public void renderPreview() {
        List<AppEntry> apps = icons.getValue();
        Bitmap logo = apps == null || apps.isEmpty() ? null : apps.get(0).icon;
        int size = UiUtils.dpToPx(96, getResources().getDisplayMetrics());
        binding.previewImage.setImageBitmap(IconStudioRenderer.draw(viewModel.currentConfig.getValue(), logo, size));
    }

    /** Asks for the project's name, then saves it (ConfigSaveListener). */
    public void showSaveDialog() {
        EditText input = new EditText(this);
        input.setText(viewModel.currentConfig.getValue().getTitle());
        new AlertDialog.Builder(this)
                .setTitle(R.string.icon_studio_save)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new ConfigSaveListener(new NameRef(), input, this, configsDir(this).getAbsolutePath(), this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Writes the project as dir/config.json, under the name of dir. */
    public boolean saveConfig(File dir) {
        IconConfig config = viewModel.currentConfig.getValue();
        config.setTitle(dir.getName());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "config.json"))) {
            out.write(new Gson().toJson(config).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        isNewConfig = false;
        binding.configTitle.setText(config.getTitle());
        return true;
    }

    /** Draws every app's icon with the project into icon_studio/iconpack/<title>, with its appfilter. */
    public File buildIconPack() {
        IconConfig config = viewModel.currentConfig.getValue();
        String name = config.getTitle().isEmpty() ? "studio" : config.getTitle();
        File dir = new File(studioDir(this), "iconpack/" + name);
        dir.mkdirs();
        StringBuilder appfilter = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int size = UiUtils.dpToPx(96, getResources().getDisplayMetrics());
        for (AppEntry app : icons.getValue()) {
            String drawable = (app.componentName.getPackageName() + "_" + app.componentName.getShortClassName())
                    .toLowerCase().replaceAll("[^a-z0-9_]", "_");
            try (FileOutputStream out = new FileOutputStream(new File(dir, drawable + ".png"))) {
                IconStudioRenderer.draw(config, app.icon, size).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                continue;
            }
            appfilter.append("    <item component=\"ComponentInfo{").append(app.componentName.flattenToString())
                    .append("}\" drawable=\"").append(drawable).append("\" />\n");
        }
        appfilter.append("</resources>\n");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "appfilter.xml"))) {
            out.write(appfilter.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        new MultiTask(18, this, name).run();
        return dir;
    }

    /** The studio's folder: icon_studio under the app's external files (its files when none). */
    public static File studioDir(Context context) {
        File root = context.getExternalFilesDir(null);
        return new File(root == null ? context.getFilesDir() : root, "icon_studio");
    }

    public static File configsDir(Context context) {
        return new File(studioDir(context), "configs");
    }

    /** The saved project of that title, null when there is none. */
    public static IconConfig loadConfig(Context context, String title) {
        if (title == null || title.isEmpty()) {
            return null;
        }
        File file = new File(new File(configsDir(context), title), "config.json");
        try {
            return file.isFile() ? new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), IconConfig.class) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The launcher's apps with their icons. */
    public static List<AppEntry> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            android.content.ComponentName component = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            Intent intent = new Intent(main).setComponent(component);
            apps.add(new AppEntry(String.valueOf(info.loadLabel(pm)), UiUtils.drawToBitmap(info.loadIcon(pm), context),
                    component.getPackageName(), android.os.Process.myUserHandle(), intent, component));
        }
        return apps;
    }

    // The editing state the studio's Kotlin callbacks read (UiActionLambda 2 and 3, ThemeExtractor).
    /** The project, as a view model (the same as viewModel). */
    public IconConfigViewModel iconConfig;
    /** The project being edited: the whole icon, or the sub config of the app picked. */
    public StudioState<IconConfig> iconConfigState;
    /** The per-app sub configs of the project. */
    public final StudioState<List<?>> subConfigsState = new StudioState<>(new ArrayList<>());
    public final StudioState<SubConfigs> currentSubConfig = new StudioState<>((SubConfigs) null);
    public final StudioState<AppEntry> selectedApp = new StudioState<>((AppEntry) null);
    /** The config as it was before an app's sub config replaced it. */
    public IconConfig configBackup;
    /** The project's folder under icon_studio/configs. */
    public File projectDir;
    private final Lazy<IconPackManager> iconPackManager = LazyKt.lazy(() -> IconPackManager.get(this));

    public Lazy<IconPackManager> iconPackManagerLazy() {
        return iconPackManager;
    }
}
