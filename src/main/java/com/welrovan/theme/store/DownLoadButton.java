package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import launcher.note10.launcher.R;
import unnamed.ActionClickListener;

/**
 * The button of ThemeDownloadActivity. state 0: download (a prime theme asks to unlock first),
 * 1: downloading (shows the progress, taps do nothing), 2: the theme is on the device, apply it.
 * Taps go through ActionClickListener kind 6.
 */
public class DownLoadButton extends AppCompatTextView {
    public ThemeDownloadActivity downloadActivity;
    public int state;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ActionClickListener(this, 6));
    }

    public final void setState(int state, int progress) {
        this.state = state;
        if (state == 0) {
            setText(downloadActivity != null && downloadActivity.themeData.isPrime
                    ? getContext().getString(R.string.theme_unlock_download) : getContext().getString(R.string.theme_download));
        } else if (state == 1) {
            setText(getContext().getString(R.string.theme_downloading, Math.max(0, progress)));
        } else {
            setText(R.string.theme_apply);
        }
    }
}
