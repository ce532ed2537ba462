package com.galnerel.edit.studio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;
import unnamed.ClickRouter;
import unnamed.HomeActivityBinding;
import unnamed.StudioProjectAdapter;

/**
 * The icon studio's home: its projects (the built-in ones, then those saved under
 * icon_studio/configs); one opens in MainActivity, "Create" starts a new one, "Apply" applies the
 * icon pack (apply_icon_pack).
 */
public class HomeActivity extends AppCompatActivity {
    /** The built-in projects, which can't be deleted. */
    public static final String[] builtInTitles = {"Default"};
    public static final String[] ENTRIES = builtInTitles;

    public HomeActivityBinding binding;
    public StudioProjectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lib_home_activity_layout);
        adapter = new StudioProjectAdapter(this);
        binding.iconPackList.setLayoutManager(new LinearLayoutManager(this));
        binding.iconPackList.setAdapter(adapter);
        binding.createButton.setOnClickListener(new ActionClickListener2(this, 6));
        binding.applyButton.setOnClickListener(new ClickRouter(this, 4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setConfigs(loadConfigs());
    }

    /** The built-in projects, then the saved ones by name. */
    public List<IconConfig> loadConfigs() {
        ArrayList<IconConfig> configs = new ArrayList<>();
        for (String title : builtInTitles) {
            configs.add(new IconConfig(title, null, null, null, null, 30, null));
        }
        File[] saved = MainActivity.configsDir(this).listFiles(File::isDirectory);
        if (saved != null) {
            java.util.Arrays.sort(saved);
            for (File dir : saved) {
                IconConfig config = MainActivity.loadConfig(this, dir.getName());
                if (config != null && !"temp".equals(dir.getName())) {
                    configs.add(config);
                }
            }
        }
        return configs;
    }

    /** A project was deleted: the list is read again. */
    public void refresh() {
        adapter.setConfigs(loadConfigs());
    }
}
