/*
 * Runs one of several background jobs picked by the mode set at construction, reading the generic
 * owner, payload and extra fields, whose types depend on that mode. Mode 0 loads icon bitmaps from
 * another package's resources through a weak-reference cache and binds them to image views by
 * index. Mode 1 and the default branch unpack a zip into a folder, skipping entries that resolve
 * outside it and checking each copied size. Mode 2 scales and applies a wallpaper. onPreExecute
 * prepares input on the UI thread, doInBackground does the work, and onPostExecute uses its result
 * according to the same mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import launcher.note10.launcher.IconSingleListItemView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import launcher.note10.launcher.R;

public final class ThemeAsyncTask extends AsyncTask<Object, Object, Object> {
    /**
     * Selects the branch in every lifecycle method; the icon constructor fixes it at 0 and the
     * wallpaper constructor at 2.
     */
    public final int mode;

    /**
     * Meaning depends on mode: the icon list view in mode 0, the destination folder in mode 1, the
     * wallpaper activity in mode 2, and an Activity used for broadcasts in the default branch.
     */
    public Object owner;
    /**
     * Mode 0 holds the list of resource-id keys, mode 1 the zip to read, mode 2 the bitmap
     * captured in onPreExecute, and the default branch the destination folder, which is renamed
     * after extraction.
     */
    public Object payload;
    /**
     * Mode 0 holds weak references to image views matched to keys by index, mode 1 a log tag, mode
     * 2 a Context not read in this class, and the default branch the zip to read.
     */
    public Object extra;
    /**
     * Read only in mode 2, as the wallpaper target for WallpaperUtils.applyWallpaper; the value 3
     * expands to two calls.
     */
    public int type;

    /**
     * Leaves owner, payload and extra unset, so the caller must assign them before execute for
     * mode 1 and for modes that reach the default branch.
     */
    public ThemeAsyncTask(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Keys and imageViews are parallel lists; onPostExecute pairs them by position.
     */
    public ThemeAsyncTask(IconSingleListItemView iconSingleListItemView, int type, ArrayList<String> keys, ArrayList<WeakReference<ImageView>> imageViews, String packageName) {
        super();
        this.mode = 0;
        this.owner = iconSingleListItemView;
        this.type = type;
        extra = imageViews;
        payload = keys;
        // Resources for packageName are looked up only if the view has none yet and are then kept
        // on the view. If the package is missing they stay null, every key then fails in
        // doInBackground, and the task yields null.
        if (((IconSingleListItemView) this.owner).resources == null) {
            Context context = ((IconSingleListItemView) this.owner).context;
            PackageManager packageManager = context.getPackageManager();
            try {
                Resources resources = packageManager.getResourcesForApplication(packageName);
                ((IconSingleListItemView) this.owner).resources = resources;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    /**
     * Payload stays null until onPreExecute copies the preview bitmap into it.
     */
    public ThemeAsyncTask(WallpaperSetActivity activity, Context context, int type) {
        super();
        this.mode = 2;
        owner = activity;
        payload = null;
        extra = context;
        this.type = type;
    }

    /**
     * Static wrappers over the protected publishProgress; the extraction branches call them once
     * with {0, total bytes} before copying.
     */
    public static void publishProgressFirst(final ThemeAsyncTask task, final Object[] progress) {
        task.publishProgress(progress);
    }

    public static void publishProgressSecond(final ThemeAsyncTask task, final Object[] progress) {
        task.publishProgress(progress);
    }

    private void doNothing() {
    }

    @Override
    public final Object doInBackground(final Object... params) {
        int numTotalBytes;
        switch(mode) {
            case 0:
                // waits until the view releases its lock
                synchronized (((IconSingleListItemView) owner).lock) {
                }
                final ArrayList<String> componentNames = (ArrayList<String>) payload;
                // A cancelled task or a missing key list yields null, which onPostExecute treats
                // like a failure, leaving the views untouched.
                if (componentNames != null && !isCancelled()) {

                    final int n = componentNames.size();
                    int imageView = 0;

                    final HashMap<String, Bitmap> hashMap = new HashMap<>(n);
                    while (imageView < n) {
                        final String cacheKey;
                        final String key = cacheKey = componentNames.get(imageView);
                        Bitmap bitmap;
                        // A cache hit needs an entry, a referent not yet collected and a bitmap
                        // that is not recycled. Because of short-circuiting, bitmap is assigned
                        // only when an entry exists, and it is read only in the else branch.
                        if (((IconSingleListItemView) owner).iconCache.get(cacheKey) == null || (bitmap = ((IconSingleListItemView) owner).iconCache.get(key).get()) == null || bitmap.isRecycled()) {
                            final IconSingleListItemView iconSingleListItemView = (IconSingleListItemView) owner;
                            Bitmap bitmap2 = null;
                            Bitmap drawableToBitmap = null;
                            // The labelled blocks send every failure to the line that clears
                            // drawableToBitmap, while a finished conversion breaks out of both
                            // blocks and skips that line.
                            loaded:
                            {
                                failed:
                                {
                                    try {
                                        if (iconSingleListItemView.resources != null && key != null) {
                                            final Context viewContext = iconSingleListItemView.context;
                                            final float iconSize = viewContext.getResources().getDimension(R.dimen.app_icon_size);
                                            // Keys are integer resource ids in text form, e.g.
                                            // "42" becomes id 42; a non-numeric key throws
                                            // NumberFormatException, caught below as a failure,
                                            // and "0" fails directly.
                                            final int resId = Integer.parseInt(key);
                                            if (resId == 0) {
                                                break failed;
                                            }
                                            final Resources resources = iconSingleListItemView.resources;
                                            Drawable drawableForDensity = null;
                                            try {
                                                // A missing id leaves the drawable null; it is still
                                                // passed to drawToBitmap, whose result decides
                                                // success.
                                                drawableForDensity = ResourcesCompat.getDrawableForDensity(resources, resId, iconSingleListItemView.density, null);
                                            } catch (Resources.NotFoundException ignored) {
                                            }
                                            drawableToBitmap = UiUtils.drawToBitmap(drawableForDensity, viewContext);
                                            break loaded;
                                        }
                                        break failed;
                                    } catch (Exception | Error ignored) {
                                    }
                                    break failed;
                                }
                                drawableToBitmap = null;
                            }
                            bitmap2 = drawableToBitmap;
                            // One failed key stores an empty weak reference for that key and ends
                            // the whole batch with null, so onPostExecute updates none of the
                            // views from this run.
                            if (bitmap2 == null || bitmap2.isRecycled()) {
                                ((IconSingleListItemView) owner).iconCache.put(key, new WeakReference<>(null));
                                return null;
                            }
                            ((IconSingleListItemView) owner).iconCache.put(key, new WeakReference<>(bitmap2));
                            hashMap.put(key, bitmap2);
                            ++imageView;
                        }
                        else {
                            hashMap.put(key, bitmap);
                            ++imageView;
                        }
                    }
                    // Each key maps to its bitmap; a duplicate key overwrites its own entry, which
                    // is harmless because onPostExecute looks bitmaps up by key.
                    return hashMap;
                }
                return null;
            case 1:
                // Mode 1 reads the destination from owner and the zip from payload.
                final File destDir = (File) owner;
                final File zipSource = (File) payload;
                long finish = 0L;
                ZipFile zipFile = null;
                try {
                    try {
                        zipFile = new ZipFile(zipSource);
                        // The total of known entry sizes is narrowed to int for the progress
                        // values; e.g. sizes 100, unknown (-1) and 250 give 350.
                        numTotalBytes = (int) zipEntrySizeSum(zipFile);
                        publishProgressFirst(ThemeAsyncTask.this, new Integer[] {0, numTotalBytes});
                        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        while (entries.hasMoreElements()) {
                            final ZipEntry entry = entries.nextElement();
                            final File entryFile = new File(destDir, entry.getName());
                            try {
                                final String canonicalPath = entryFile.getCanonicalPath();
                                // Appending the separator stops a sibling such as dest-other from
                                // passing as inside dest. An entry resolving outside, e.g. "../x",
                                // is skipped without stopping the run, and so are directory
                                // entries.
                                if (!canonicalPath.startsWith(destDir.getCanonicalPath() + File.separator)) {
                                    throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
                                }
                            } catch (SecurityException ex) {
                                continue;
                            }
                            if (entry.isDirectory()) {
                                continue;
                            }
                            final File outFile = new File(destDir, entry.getName());
                            // Directory entries are skipped, so the parent folders of nested files
                            // are created here.
                            if (!outFile.getParentFile().exists()) {
                                Log.e((String) extra, "make=" + outFile.getParentFile().getAbsolutePath());
                                outFile.getParentFile().mkdirs();
                            }
                            final InputStream entryInput = zipFile.getInputStream(entry);
                            final EntryFileOutputStream outputStream = new EntryFileOutputStream(ThemeAsyncTask.this, outFile, 0);
                            // Returns the bytes copied and stops early on a read or write error.
                            final int written = copyAndCount(entryInput, outputStream);
                            // A size of -1 means unknown and skips the check. A short copy deletes
                            // the partial file and throws, which ends the loop, so later entries
                            // are not extracted and finish excludes this entry.
                            if (entry.getSize() >= 0L && written != (int) entry.getSize()) {
                                outFile.delete();
                                throw new IOException("Incomplete entry " + entry.getName());
                            }
                            finish += written;
                            outputStream.close();
                        }
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    catch (IllegalArgumentException ignored) {
                    }
                }
                finally {
                    if (zipFile == null) {
                    }
                    else {
                        try {
                            zipFile.close();
                        }
                        catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // The bytes written, boxed as a Long for onPostExecute.
                return finish;
            case 2:
                final WallpaperSetActivity context = (WallpaperSetActivity) owner;
                try {
                    // The target is twice the screen width by the screen height, e.g. 2160 x 2340
                    // for a 1080 x 2340 screen.
                    final PointF convert = new PointF(ScreenMetrics.width * 2, ScreenMetrics.height);
                    final Bitmap convertImage = WallpaperUtils.scaleBitmap((Bitmap) payload, convert);
                    WallpaperUtils.prepareWallpaper(context);
                    // Type 3 applies the same image with targets 1 and then 2; any other type is
                    // passed through as it is.
                    if (type == 3) {
                        WallpaperUtils.applyWallpaper(context, convertImage, convert, 1);
                        WallpaperUtils.applyWallpaper(context, convertImage, convert, 2);
                    }
                    else {
                        WallpaperUtils.applyWallpaper(context, convertImage, convert, type);
                    }
                    // Message 1002 is sent after applying and before the source is recorded.
                    // Message 1001 is sent only from the Exception path, and an OutOfMemoryError
                    // sends neither.
                    if (context.handler != null) {
                        context.handler.sendEmptyMessage(1002);
                    }
                    // A picked URI takes precedence; otherwise a store wallpaper's scaled bitmap
                    // is saved under its name, and with neither, nothing is recorded.
                    if (context.wallpaperUri != null) {
                        WallpaperSetActivity.saveAppliedUri(context, context.wallpaperUri);
                    }
                    else if (context.wallpaperInfo != null) {
                        StoreWallpaperInfo wallpaperInfo2;
                        wallpaperInfo2 = context.wallpaperInfo;
                        WallpaperSetActivity.saveAppliedBitmap(convertImage, wallpaperInfo2.name);
                    }
                    return true;
                } catch (OutOfMemoryError ex) {
                    System.gc();
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    context.handler.sendEmptyMessage(1001);
                }
                // Boxed so that onPostExecute can cast it to Boolean.
                return false;
            default:
                // Same extraction as mode 1, but the zip comes from extra and the folder from
                // payload, and progress and copying go through the second helpers with stream
                // argument 1.
                final File themeZip = (File) extra;
                final File themeDir = (File) payload;
                long finish2 = 0L;
                ZipFile themeZipFile = null;
                try {
                    try {
                        themeZipFile = new ZipFile(themeZip);
                        numTotalBytes = (int) zipEntrySizeTotal(themeZipFile);
                        publishProgressSecond(ThemeAsyncTask.this, new Integer[]{0, numTotalBytes});
                        final Enumeration<? extends ZipEntry> entries2 = themeZipFile.entries();
                        while (entries2.hasMoreElements()) {
                            final ZipEntry entry2 = entries2.nextElement();
                            final File entryFile2 = new File(themeDir, entry2.getName());
                            try {
                                final String canonicalPath2 = entryFile2.getCanonicalPath();
                                if (!canonicalPath2.startsWith(themeDir.getCanonicalPath() + File.separator)) {
                                    throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath2);
                                }
                            } catch (SecurityException ex) {
                                continue;
                            }
                            if (entry2.isDirectory()) {
                                continue;
                            }
                            // As in mode 1, missing parent folders of nested entries are
                            // created before the file is opened.
                            if (!entryFile2.getParentFile().exists()) {
                                entryFile2.getParentFile().mkdirs();
                            }
                            final InputStream entryInput2 = themeZipFile.getInputStream(entry2);
                            final EntryFileOutputStream outputStream2 = new EntryFileOutputStream(ThemeAsyncTask.this, entryFile2, 1);
                            final int written2 = copyAndCountEntry(entryInput2, outputStream2);
                            if (entry2.getSize() >= 0L && written2 != (int) entry2.getSize()) {
                                entryFile2.delete();
                                throw new IOException("Incomplete entry " + entry2.getName());
                            }
                            finish2 += written2;
                            outputStream2.close();
                        }
                    } catch (ZipException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } catch (IllegalArgumentException ex) {
                        // Unlike mode 1, an IllegalArgumentException here deletes the source zip
                        // if it exists.
                        try {
                            if (themeZip.exists()) {
                                FileDeleter.delete(themeZip.getAbsolutePath());
                            }
                        } catch (Exception deleteEx) {
                            deleteEx.printStackTrace();
                        }
                        ex.printStackTrace();
                    }
                }
                finally {
                    if (themeZipFile == null) {
                    }
                    else {
                        try {
                            themeZipFile.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return finish2;
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        switch(mode) {
            case 0:
                final HashMap<String, Bitmap> hashMap = (HashMap<String, Bitmap>) o;
                final ArrayList<String> list = (ArrayList<String>) payload;
                final ArrayList<WeakReference> list2 = (ArrayList<WeakReference>) extra;
                // A cancelled task ignores its result, and a null result leaves hashMap1 null, so
                // views change only after a fully successful load.
                final boolean cancelled = isCancelled();
                HashMap<String, Bitmap> hashMap1 = null;
                if (!cancelled) {
                    hashMap1 = hashMap;
                }
                if (hashMap1 != null && list2 != null) {
                    for (int i = 0; i < list2.size(); ++i) {
                        final WeakReference<ImageView> imageView = list2.get(i);
                        if (imageView != null && imageView.get() != null) {
                            final ImageView imageView2 = imageView.get();

                            Bitmap bitmap = null;
                            // A view past the end of the key list, or whose key has no bitmap, is
                            // disabled, loses its click listener and shows nothing; with keys [a,
                            // b] and three views, the third view is always cleared.
                            if (i < list.size()) {
                                bitmap = hashMap1.get(list.get(i));
                            }
                            if (imageView2 != null && bitmap != null) {
                                imageView2.setImageBitmap(bitmap);
                                imageView2.setEnabled(true);
                            }
                            else {
                                imageView2.setEnabled(false);
                                imageView2.setOnClickListener(null);
                                imageView2.setImageBitmap(null);
                            }
                        }
                    }
                }
                // Passes on the filtered map, which is null when the task was cancelled.
                super.onPostExecute(hashMap1);
                return;
            case 1:
                final long longValue = (long) o;
                final File file = (File) owner;
                // A folder name containing %20 gets spaces instead, e.g. "My%20Theme" becomes "My
                // Theme". This happens even when the task was cancelled, and the rename result is
                // not checked.
                if (file.getName().contains("%20")) {
                    file.renameTo(new File(file.getParent(), file.getName().replace("%20", " ")));
                }
                if (!isCancelled()) {
                    return;
                }
                return;
            case 2:
                super.onPostExecute((Boolean) o);
                return;
            default:
                final long longValue2 = (long) o;
                final Activity activity = (Activity) owner;
                final File file2 = (File) payload;
                // Same %20 rename as mode 1, applied to the extracted folder held in payload.
                if (file2.getName().contains("%20")) {
                    file2.renameTo(new File(file2.getParent(), file2.getName().replace("%20", " ")));
                }
                if (isCancelled()) {
                    return;
                }
                // When not cancelled, an uninstalled-theme broadcast is sent before an
                // installed-theme one, both limited to this app's package.
                final Intent intent = new Intent();
                intent.setAction("com.welrovan.themeaction_uninstalled_theme");
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                final Intent intent2 = new Intent();
                intent2.setAction("com.welrovan.themeaction_installed_theme");
                intent2.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent2);
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            default:
                super.onPreExecute();
                break;
            case 2:
                super.onPreExecute();
                final WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity)owner;
                // Shows the waiting view on the UI thread before the background work starts.
                wallpaperSetActivity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
                try {
                    // Must run here, before doInBackground reads payload; a preview that is not a
                    // BitmapDrawable leaves payload null, and the error is only logged.
                    payload = ((BitmapDrawable)((WallpaperSetActivity)owner).previewImage.getDrawable()).getBitmap();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Mode 3 skips the superclass call entirely.
            case 3:
                break;
        }
    }

    @Override
    public void onProgressUpdate(final Object[] array) {
        switch(mode) {
            default:
                super.onProgressUpdate(array);
                return;
            case 3:
                final Integer[] values = (Integer[]) array;
                return;
        }
    }

    /**
     * Copies the stream in 8192-byte chunks and returns the number of bytes written. Errors are
     * logged rather than thrown, so the caller learns of a short copy only from the count.
     */
    public static int copyAndCount(final InputStream inputStream, final EntryFileOutputStream entryFileOutputStream) {
        int n = 0;
        int read = 0;
        final byte[] array = new byte[8192];
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(entryFileOutputStream, 8192);
        try {
            // e.g. a 20000-byte entry may arrive as reads of 8192, 8192 and 3616, giving n =
            // 20000.
            while ((read = bufferedInputStream.read(array, 0, 8192)) != -1) {
                bufferedOutputStream.write(array, 0, read);
                n += read;
            }
            bufferedOutputStream.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                // Closing the buffered wrappers also closes the stream and the
                // EntryFileOutputStream they wrap.
                bufferedOutputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return n;
    }

    /**
     * Same copy loop as copyAndCount, used by the default extraction branch.
     */
    public static int copyAndCountEntry(final InputStream inputStream, final EntryFileOutputStream entryFileOutputStream) {
        int n = 0;
        int read = 0;
        final byte[] array = new byte[8192];
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(entryFileOutputStream, 8192);
        try {
            while ((read = bufferedInputStream.read(array, 0, 8192)) != -1) {
                bufferedOutputStream.write(array, 0, read);
                n += read;
            }
            bufferedOutputStream.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                bufferedOutputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return n;
    }

    /**
     * Adds the sizes of entries that report one; entries of size -1 (unknown) add nothing, so the
     * total can be lower than the bytes later written.
     */
    public static long zipEntrySizeSum(final ZipFile zipFile) {
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        long n = 0L;
        while (entries.hasMoreElements()) {
            final ZipEntry zipEntry = entries.nextElement();
            if (zipEntry.getSize() >= 0L) {
                n += zipEntry.getSize();
            }
        }
        return n;
    }

    /**
     * Same sum as zipEntrySizeSum, used by the default branch.
     */
    public static long zipEntrySizeTotal(final ZipFile zipFile) {
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        long n = 0L;
        while (entries.hasMoreElements()) {
            final ZipEntry zipEntry = entries.nextElement();
            if (zipEntry.getSize() >= 0L) {
                n += zipEntry.getSize();
            }
        }
        return n;
    }
}
