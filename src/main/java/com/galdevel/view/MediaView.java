package com.galdevel.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The media of a recommended app (its banner): a picture, an animated GIF or a video, from a
 * file. The video view shows only while a video plays.
 */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setVisibility(View.GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showImage(File file) {
        videoView.setVisibility(View.GONE);
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    /** An animated GIF; where its decoder cannot run, its first frame shows. */
    public void showGif(File file) {
        try {
            videoView.setVisibility(View.GONE);
            imageView.setImageDrawable(new GifDrawable(file));
        } catch (IOException | UnsatisfiedLinkError e) {
            showImage(file);
        }
    }

    public void showVideo(File file) {
        imageView.setImageDrawable(null);
        videoView.setVideoPath(file.getAbsolutePath());
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }
}
