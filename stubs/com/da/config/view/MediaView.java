package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/**
 * Stand-in for the cross-promotion SDK's media view (com.da.config), which is not built into this
 * app: shows a promotion's downloaded picture (a GIF as its first frame) or plays its video.
 */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        addView(imageView);
        addView(videoView);
    }

    public void showImage(File file) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void showGif(File file) {
        showImage(file);
    }
}
