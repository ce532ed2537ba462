package com.android.customization.model.color;

import android.content.Context;

/** The overlay packages of this launcher (its package) that the colour config may name. */
public class ColorOverlayPackages {
    public final Context context;
    public final String packageName;

    public ColorOverlayPackages(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
