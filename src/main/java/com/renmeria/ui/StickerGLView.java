/*
 * A GLSurfaceView set up to render over the rest of the window, with transparent areas showing
 * through. The activity constructor requests an OpenGL ES 2 context only when the device reports
 * 2.0 or later and places the surface on top. It asks for 8-bit RGBA with a 16-bit depth buffer
 * and no stencil, and keeps the EGL context across pause; the XML constructor applies none of
 * this.
 */
package com.renmeria.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.StickerRenderer;

public class StickerGLView extends GLSurfaceView {
    public StickerGLView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StickerGLView(AppCompatActivity thisDIYFragment) {
        super(thisDIYFragment);

        ActivityManager am =
                (ActivityManager) thisDIYFragment.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ConfigurationInfo info = am.getDeviceConfigurationInfo();

            // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 is 2.0.
            if (info.reqGlEsVersion >= 0x20000) {
                setEGLContextClientVersion(2);
            }
        }

        setZOrderOnTop(true);

        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        // A renderer that is not a StickerRenderer throws ClassCastException here, after
        // super.setRenderer has already run.
        StickerRenderer stickerRenderer = (StickerRenderer) renderer;
    }
}
