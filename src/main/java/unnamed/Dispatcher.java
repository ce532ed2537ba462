package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.IOException;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.kidzone.KidZoneService;
import launcher.note10.launcher.R;

/**
 * Holds a target and a kind that picks what its callbacks do; each kind comes with the class
 * that it serves. Built from a Context, its target is the WallpaperManager, and the wallpaper
 * calls below are the plain ones that WallpaperManagerCompat refines.
 */
public class Dispatcher implements GameCallback, DialogAction, ValueChangeListener {
    public final int kind;
    public Object target;
    public final Object extra;

    public Dispatcher(int kind) {
        this(kind, null, null);
    }

    public Dispatcher(Object target, int kind) {
        this(kind, target, null);
    }

    public Dispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public Dispatcher(Context context) {
        this(-1, WallpaperManager.getInstance(context), context);
    }

    /** The wallpaper file for which (WallpaperManager.FLAG_*); none without per-flag files. */
    public ParcelFileDescriptor openFile(int which) {
        return null;
    }

    /** The wallpaper id for which; -1 when unknown. */
    public int findIndex(int which) {
        return -1;
    }

    /** Sets bitmap as the wallpaper and returns its id (0 when not known). */
    public int setBitmap2(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        ((WallpaperManager) this.target).setBitmap(bitmap);
        return 0;
    }

    /**
     * Kind 14, the kid zone's unlock item behind the PIN pad: the right pattern leaves the kid zone
     * as the item does without a saved pattern (the service stops, the launcher hears
     * ACTION_KIDZONE_FINISH, the screen closes).
     */
    @Override
    public void dismissAndFinish() {
        KidZoneActivity activity = (KidZoneActivity) target;
        KidZoneService.reloadRequested = false;
        try {
            activity.stopService(new Intent(activity, KidZoneService.class).setPackage(activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handler.removeCallbacksAndMessages(null);
        activity.sendBroadcast(new Intent("launcher.note10.launcher.ACTION_KIDZONE_FINISH").setPackage("launcher.note10.launcher"));
        activity.finish();
    }

    @Override
    public void dismissAndStart() {
        ToastMaker.makeText((KidZoneActivity) target, R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * A slider of the icon studio's shape sheet moved (kind 3, target the ShapeEditFragment): angle
     * -180..180 (progress - 180), offsets -0.5..0.5 and size 0..1 of the background shape.
     */
    @Override
    public void onPropertyChanged(String key, float value) {
        if (kind != 3) {
            return;
        }
        ShapeEditFragment fragment = (ShapeEditFragment) target;
        com.galnerel.edit.studio.bean.Background background = fragment.getBackground();
        switch (key) {
            case "angle":
                background.setRotation(value - 180f);
                break;
            case "move_x":
                background.getOffset().setDx((value - 50f) / 100f);
                break;
            case "move_y":
                background.getOffset().setDy((value - 50f) / 100f);
                break;
            case "scale":
                background.setSize(value / 100f);
                break;
            default:
                return;
        }
        Helpers.applyChanges(fragment.getContext());
    }

    /** Sets the picture read from stream as the wallpaper for which and returns its id. */
    public int setStream2(java.io.InputStream stream, boolean allowBackup, int which) throws IOException {
        return ((WallpaperManager) this.target).setStream(stream, null, allowBackup, which);
    }
}
