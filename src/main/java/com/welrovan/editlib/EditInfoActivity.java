package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.R;

/**
 * Edits the title and icon of one launcher icon. It is started with the icon's extras (icon_id,
 * icon_title, icon_bitmap, origin_bitmap, component_name, is_shortcut...); OK and Reset send them
 * back to the launcher as "_editinfo_action", which saves the change. Reset gives back the app's
 * own label and icon.
 */
public class EditInfoActivity extends AppCompatActivity {
    public static final String TAG = "EditInfoActivity";
    /** Set at start-up: the application context, the launcher's name and where icons are kept. */
    public static Context appContext;
    public static String launcherName;
    public static String storagePath;
    public static String sSubPath = "";

    /** The file that a picked icon is cropped into. */
    public String iconPath;
    private Bitmap mIcon;
    private Bitmap mOriginIcon;
    private ComponentName mComponent;
    private EditText mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info_activity);
        Intent intent = getIntent();
        mIcon = intent.getParcelableExtra("icon_bitmap");
        mOriginIcon = intent.getParcelableExtra("origin_bitmap");
        mComponent = intent.getParcelableExtra("component_name");
        ((ImageView) findViewById(R.id.edit_info_icon)).setImageBitmap(mIcon);
        mTitleView = findViewById(R.id.edit_info_title);
        mTitleView.setText(intent.getStringExtra("icon_title"));
        findViewById(R.id.edit_info_ok).setOnClickListener(v -> sendEditInfo(mTitleView.getText().toString(), mIcon, false));
        findViewById(R.id.edit_info_reset).setOnClickListener(v -> sendEditInfo(getOriginTitle(), mOriginIcon, true));
        findViewById(R.id.edit_info_cancel).setOnClickListener(v -> finish());
    }

    private String getOriginTitle() {
        if (mComponent != null) {
            try {
                PackageManager pm = getPackageManager();
                return pm.getActivityInfo(mComponent, 0).loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // the app is gone: the title stays as edited
            }
        }
        return mTitleView.getText().toString();
    }

    private void sendEditInfo(String title, Bitmap icon, boolean isReset) {
        Intent intent = new Intent("_editinfo_action");
        intent.setPackage(getPackageName());
        intent.putExtra("icon_id", getIntent().getLongExtra("icon_id", -1));
        intent.putExtra("icon_title", title);
        intent.putExtra("icon_bitmap", icon);
        intent.putExtra("isReset", isReset);
        intent.putExtra("is_shortcut", getIntent().getBooleanExtra("is_shortcut", false));
        intent.putExtra("component_name", mComponent);
        sendBroadcast(intent);
        finish();
    }

    /** The picture picked for the icon, kept while the crop screen runs (request 16). */
    public android.net.Uri sourceUri;
}
