/*
 * Watches launcher package events and reports only those for packages exposing a wallpaper service
 * component. Each event first calls hasWallpaperComponent, which queries the package manager for
 * services and then activities matching the wallpaper service intent. Matching added, available or
 * unsuspended packages notify the listener with 1; changed packages, or available ones that
 * replace existing ones, with 2. Removal, suspension and unavailability read the listener's target
 * without notifying.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class PackageChangeCallback extends LauncherApps.Callback {
    public final Context context;
    /**
     * A single intent is reused; each check rewrites its package before querying.
     */
    public final Intent wallpaperIntent;
    public final MultiCallback listener;

    public PackageChangeCallback(Context context, MultiCallback multiCallback) {
        // Keeping the application context means the callback holds no reference to the caller's
        // context if that was an Activity.
        this.context = context.getApplicationContext();
        this.wallpaperIntent = new Intent("android.service.wallpaper.WallpaperService");
        this.listener = multiCallback;
    }

    public final boolean hasWallpaperComponent(String packageName) {
        this.wallpaperIntent.setPackage(packageName);
        PackageManager packageManager = this.context.getPackageManager();
        // Services are queried first; activities are queried only if no service matched, and a
        // match of either kind counts.
        return !packageManager.queryIntentServices(this.wallpaperIntent, 0).isEmpty() || !packageManager.queryIntentActivities(this.wallpaperIntent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle userHandle) {
        if (this.hasWallpaperComponent(packageName)) {
            this.listener.onPageChanged(1);
            return;
        }
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle userHandle) {
        if (this.hasWallpaperComponent(packageName)) {
            this.listener.onPageChanged(2);
            return;
        }
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle userHandle) {
        Object payload = this.listener.target;
        // Do nothing with object
        return;
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle userHandle, boolean replacing) {
        int n = packageNames.length;
        for (int i = 0; i < n; ++i) {
            String packageName = packageNames[i];
            if (!this.hasWallpaperComponent(packageName)) continue;
            // Code 2 when the packages replace existing ones, 1 otherwise; with three matching
            // packages the listener is called three times.
            int change = replacing ? 2 : 1;
            MultiCallback multiCallback = this.listener;
            multiCallback.onPageChanged(change);
        }
    }

    @Override
    public final void onPackagesSuspended(String[] packageNames, UserHandle userHandle) {
        int n = packageNames.length;
        for (int i = 0; i < n; ++i) {
            String packageName = packageNames[i];
            if (!this.hasWallpaperComponent(packageName)) continue;
            Object payload = this.listener.target;
            // Do nothing with object
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle userHandle, boolean replacing) {
        int n = packageNames.length;
        for (int i = 0; i < n; ++i) {
            String packageName = packageNames[i];
            // When replacing is true the method returns on the first element, before any check, so
            // no package in the batch is examined.
            if (replacing) return;
            if (!this.hasWallpaperComponent(packageName)) continue;
            Object payload = this.listener.target;
            // Do nothing with object
        }
    }

    @Override
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle userHandle) {
        int n = packageNames.length;
        for (int i = 0; i < n; ++i) {
            String packageName = packageNames[i];
            if (!this.hasWallpaperComponent(packageName)) continue;
            // Unsuspending a wallpaper package reports 1, the same code as an add.
            this.listener.onPageChanged(1);
        }
    }
}
