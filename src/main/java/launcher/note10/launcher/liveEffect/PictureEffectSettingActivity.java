/*
 * Lets the user choose pictures for a picture-based live effect, reshape or frame them, watch the
 * result in two live-effect views, and save it. onCreate reads the effect name and its saved
 * settings, reloads the saved original pictures from disk and builds the option rows. Pictures
 * that come back from the picker go through loadPickedImages, which scales them and replaces
 * mOriginBitmaps. resetPreviewBitmap turns each original into a framed (disc) or masked (paper,
 * bubbles, pendulums) preview, and setLiEffectItem hands those preview paths to both surface
 * views. Done writes the pictures to the effect's folder, stores each setting under a key ending
 * in the effect name, and broadcasts a change within the own package. previewSetPictureEffect does
 * the same saving for the disc effect without opening this screen.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.note10.launcher.liveEffect.particle.PictureParticleItem;

import pl.droidsonroids.gif.i;

import unnamed.MathUtils;
import unnamed.ToastMaker;
import unnamed.PrefsHelper;
import unnamed.ResultAndCommandAdapter;
import unnamed.BitmapLoader;

/**
 * Acts as click listener only for the Done and Cancel buttons; option rows report through the
 * listeners set on their adapters in onCreate.
 */
public class PictureEffectSettingActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Edge choices built once by getEdgeItems and kept in a static field, so every instance and
     * the static helpers share the same list; its labels are resolved with the first context
     * passed.
     */
    public static ArrayList<PictureEffectSettingAdapter$Item> mEdgeItems;

    private View mDone;
    private View mCancel;

    /**
     * Folder holding this effect's files, set in onCreate as the app's external files dir plus the
     * effect name; both origin and preview PNGs are written here.
     */
    public String mPictureSavePath;

    /**
     * The live-effect item matching the effect name; setLiEffectItem reads its type, name and
     * count to build a fresh preview item.
     */
    private LiveEffectItem mCurrentLiveEffectItem;

    /**
     * Pictures as picked and scaled (or reloaded from the saved origin files), before any frame or
     * mask; previews are always rebuilt from these.
     */
    private ArrayList<Bitmap> mOriginBitmaps;
    /**
     * Framed or masked versions of mOriginBitmaps; an original whose processing returns null gets
     * no entry, so this list can be shorter.
     */
    private ArrayList<Bitmap> mPreviewBitmap;

    private String mPictureEffectName;
    private int mPictureNumber;
    /**
     * File paths of the current previews, passed to the preview items; resetPreviewBitmap
     * reallocates it whenever its length differs from the preview count.
     */
    private String[] mPreviewPicturePaths;
    private int mDisplayScreen;
    private int mEdgeType;
    private int mSize;
    private int mShape;
    /**
     * Set to 2 in onCreate and sent as the broadcast's tab extra on Done.
     */
    private int mTab;
    private int mScreenNumber;
    private int mHomdePageIndex;

    private LiveEffectGLSurfaceView mLiveEffectGLSurfaceView;
    private LiveEffectSurfaceView mLiveEffectSurfaceView;
    private ArrayList<PictureEffectSettingAdapter$Item> mStyleItems;
    private ArrayList<PictureEffectSettingAdapter$Item> mScreenItems;
    private ArrayList<PictureEffectSettingAdapter$Item> mSizeItems;
    private ArrayList<PictureEffectSettingAdapter$Item> mShapeItems;
    private PictureEffectSettingAdapter mStyleAdapter;
    private PictureEffectSettingAdapter mScreenAdapter;
    private PictureEffectSettingAdapter mEdgeAdapter;
    private PictureEffectSettingAdapter mSizeAdapter;
    private PictureEffectSettingAdapter mShapeAdapter;

    private View mSizeContainer;
    private View mEdgeContainer;
    private View mShapeContainer;
    private RecyclerView mRecyclerViewStyle;
    private RecyclerView mRecyclerViewScreen;
    private RecyclerView mRecyclerViewSize;
    private RecyclerView mRecyclerViewEdge;
    private RecyclerView mRecyclerViewShape;
    /**
     * Multi-picture picker registered in onCreate with the effect's picture limit; results reach
     * loadPickedImages through the registered callback.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> imagePicker;
    private int mScreenWidth;
    /**
     * Width every picked picture is scaled to; it stays 0 for effect names other than the four
     * handled in onCreate.
     */
    private int mPictureDefaultWidth;

    /**
     * Replaces the current pictures with at most i of the picked ones. A null or empty list (the
     * picker cancelled), or one of which no picture can be opened or decoded, leaves everything
     * unchanged. A picture that cannot be opened or decoded is skipped without notice, so fewer
     * bitmaps than picked can remain.
     */
    public static void loadPickedImages(final PictureEffectSettingActivity pictureEffectSettingActivity, final int i, List<Uri> list) {
        if (list != null) {
            // Count of the old pictures; the new ones are appended after them and the old ones are
            // dropped only once at least one new picture was added.
            int had = pictureEffectSettingActivity.mOriginBitmaps.size();
            // Stops at the limit i or at the end of the list, whichever comes first; an empty list
            // makes no pass.
            for (int i2 = 0; i2 < i && i2 < list.size(); i2++) {
                Bitmap bitmap = null;
                try {
                    // Opens the content URI read-only; any failure to open or decode is caught
                    // below and leaves bitmap null for this entry.
                    ParcelFileDescriptor openFileDescriptor = pictureEffectSettingActivity.getContentResolver().openFileDescriptor(list.get(i2), "r");
                    if (openFileDescriptor != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor(), null, options);
                        openFileDescriptor.close();
                    }
                } catch (Exception unused) {
                }
                if (bitmap != null) {
                    // The disc effect also cuts the scaled picture into a disc shape; every other
                    // effect keeps the scaled rectangle.
                    if (TextUtils.equals(pictureEffectSettingActivity.mPictureEffectName, "picture_disc")) {
                        pictureEffectSettingActivity.mOriginBitmaps.add(BitmapLoader.toDiscBitmap(BitmapLoader.scaleToWidth(bitmap, pictureEffectSettingActivity.mPictureDefaultWidth)));
                    } else {
                        pictureEffectSettingActivity.mOriginBitmaps.add(BitmapLoader.scaleToWidth(bitmap, pictureEffectSettingActivity.mPictureDefaultWidth));
                    }
                }
            }
            // Nothing new decoded, so the old pictures, previews and live views stay as they were.
            if (pictureEffectSettingActivity.mOriginBitmaps.size() == had) {
                return;
            }
            // Removes the first had entries, which are the old pictures, leaving only the newly
            // added ones in pick order.
            pictureEffectSettingActivity.mOriginBitmaps.subList(0, had).clear();
            // Marks the style row's selection with the current picture number, then previews are
            // rebuilt and pushed to the live views in that order, since setLiEffectItem reads the
            // paths resetPreviewBitmap fills.
            pictureEffectSettingActivity.mStyleAdapter.setValue("" + pictureEffectSettingActivity.mPictureNumber);
            pictureEffectSettingActivity.resetPreviewBitmap();
            pictureEffectSettingActivity.setLiEffectItem();
        }
    }

    /**
     * Stores the value only; the previews and live views change only when refreshPreviewBitmap or
     * setLiEffectItem runs afterwards.
     */
    public static void setPictureNumber(PictureEffectSettingActivity pictureEffectSettingActivity, int i) {
        pictureEffectSettingActivity.mPictureNumber = i;
    }

    public static void setDisplayScreen(PictureEffectSettingActivity pictureEffectSettingActivity, int i) {
        pictureEffectSettingActivity.mDisplayScreen = i;
    }

    public static void setEdgeType(PictureEffectSettingActivity pictureEffectSettingActivity, int i) {
        pictureEffectSettingActivity.mEdgeType = i;
    }

    public static void setSize(PictureEffectSettingActivity pictureEffectSettingActivity, int i) {
        pictureEffectSettingActivity.mSize = i;
    }

    public static void setShape(PictureEffectSettingActivity pictureEffectSettingActivity, int i) {
        pictureEffectSettingActivity.mShape = i;
    }

    /**
     * Entry point for code outside the instance to rebuild the previews after a setting changed.
     */
    public static void refreshPreviewBitmap(PictureEffectSettingActivity pictureEffectSettingActivity) {
        pictureEffectSettingActivity.resetPreviewBitmap();
    }

    /**
     * Asks the picker for images only; the number of pictures allowed was fixed when the picker
     * was registered in onCreate.
     */
    public static void launchImagePicker(PictureEffectSettingActivity pictureEffectSettingActivity, int maxPictures) {
        ActivityResultLauncher<PickVisualMediaRequest> picker = pictureEffectSettingActivity.imagePicker;
        PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
        builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        picker.launch(builder.build());
        // The toast naming the picture limit is shown only when both availability checks report no
        // system photo picker, after the launch has already been made.
        if (!ActivityResultContracts.PickVisualMedia.Companion.isPhotoPickerAvailable()) {
            if (ActivityResultContracts.PickVisualMedia.Companion.isPhotoPickerAvailable(pictureEffectSettingActivity)) {
                return;
            }
            ToastMaker.makeToast(pictureEffectSettingActivity, Toast.LENGTH_SHORT,
                    pictureEffectSettingActivity.getResources().getString(R.string.picture_effect_most_picture, Integer.valueOf(maxPictures))).show();
        }
    }

    /**
     * Saves the given pictures as the disc effect's setting without this screen: origins, previews
     * with edge type 12, and fixed values for display screen 2, shape 0 and size 1.
     */
    public static void previewSetPictureEffect(Context context, ArrayList<Bitmap> arrayList) {
        StringBuilder stringBuilder;
        String rootPath = LauncherApplication.getRootPath();
        // With an empty root path nothing is written, neither files nor preferences.
        if (!TextUtils.isEmpty(rootPath)) {
            String str = rootPath + File.separator + "picture_disc";
            File file = new File(str);
            try {
                if (!file.exists()) {
                    file.mkdir();
                }
            } catch (Exception unused) {
            }
            StringBuilder stringBuilder2 = new StringBuilder();
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                // Originals go to origin0.png, origin1.png and so on; the paths are joined with a
                // trailing ';' each, e.g. two pictures give ".../origin0.png;.../origin1.png;".
                String str2 = str + File.separator + "origin" + i + ".png";
                saveBitmap(arrayList.get(i), str2);
                stringBuilder2.append(str2);
                stringBuilder2.append(";");
                // Builds each preview with edge type 12, which uses padding 0.02 and inset 0.01 in
                // resetDiscPreviewBitmap.
                arrayList2.add(resetDiscPreviewBitmap(context, arrayList.get(i), 12));
            }
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                saveBitmap((Bitmap) arrayList2.get(i2), str + File.separator + "preview" + i2 + ".png");
            }
            String stringBuilder3 = stringBuilder2.toString();
            PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context), "pref_picture_effect_picture_path_origin_picture_disc", stringBuilder3);
            stringBuilder = new StringBuilder();
            for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                // The previews are saved a second time under plain index names (0.png, 1.png), and
                // these paths, not the preview{n}.png ones, are stored as the effect's picture
                // paths.
                String str3 = str + File.separator + i3 + ".png";
                saveBitmap((Bitmap) arrayList2.get(i3), str3);
                stringBuilder.append(str3);
                stringBuilder.append(";");
            }
            PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context), "pref_photo_effect_name", "picture_disc");
            // The path preference is written only when at least one preview exists, so an empty
            // list keeps the earlier paths.
            if (arrayList2.size() > 0) {
                stringBuilder3 = stringBuilder.toString();
                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context), "pref_picture_effect_picture_path_picture_disc", stringBuilder3);
            }
            PrefsHelper.getInstance(context).putInt(2, PrefsHelper.getPrefName(context), "pref_picture_effect_display_screen_picture_disc");
            PrefsHelper.getInstance(context).putInt(12, PrefsHelper.getPrefName(context), "pref_picture_effect_edge_picture_disc");
            // The picture number stored is the count of pictures given, e.g. 3 for three bitmaps.
            PrefsHelper.getInstance(context).putInt(arrayList.size(), PrefsHelper.getPrefName(context), "pref_picture_effect_picture_number_picture_disc");
            PrefsHelper.getInstance(context).putInt(0, PrefsHelper.getPrefName(context), "pref_picture_effect_shape_picture_disc");
            // The key joins "size_paper" and the effect name directly, giving
            // "pref_picture_effect_size_paperpicture_disc".
            PrefsHelper.getInstance(context).putInt(1, PrefsHelper.getPrefName(context), "pref_picture_effect_size_paperpicture_disc");
        }
    }

    /**
     * Turns one disc picture into its preview for edge type i: 0 gives a mutable ARGB_8888 copy, 1
     * a round bitmap, and any other value the picture inside the matching frame drawable.
     */
    public static Bitmap resetDiscPreviewBitmap(Context context, Bitmap bitmap, int i) {
        PictureEffectSettingAdapter$Item item = null;
        if (i == 0) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (i == 1) {
            return BitmapLoader.toRoundBitmap(bitmap, true);
        }
        // Looks up the edge item whose value string equals i; a value with no item, such as 16 or
        // a negative number, falls through to return null.
        ArrayList<PictureEffectSettingAdapter$Item> edgeItems = getEdgeItems(context);
        String value = "" + i;
        Iterator<PictureEffectSettingAdapter$Item> it = edgeItems.iterator();
        while (it.hasNext()) {
            PictureEffectSettingAdapter$Item next = it.next();
            if (!TextUtils.equals(value, next.getValue())) {
                continue;
            } else {
                item = next;
                break;
            }
        }
        if (item != null) {
            // The frame is decoded from the item's drawable and copied to a mutable ARGB_8888
            // bitmap before merging.
            Bitmap copy = BitmapFactory.decodeResource(context.getResources(), item.getImageID()).copy(Bitmap.Config.ARGB_8888, true);
            // Each edge type has its own padding and inset for mergeBitmap; types without their
            // own case (3, 4, 5, 7, 8, 10) use padding 0.01 and no inset.
            if (i == 2) {
                return mergeBitmap(bitmap, copy, 0.04f, 0.04f);
            }
            if (i == 6) {
                return mergeBitmap(bitmap, copy, 0.05f, 0.04f);
            }
            if (i == 9) {
                return mergeBitmap(bitmap, copy, 0.1f, 0.06f);
            }
            // Example for type 12 on a 400x400 picture: canvas 408x408, picture drawn at 396x396
            // starting at (6, 6), frame stretched over the whole 408x408.
            if (i == 11 || i == 12) {
                return mergeBitmap(bitmap, copy, 0.02f, 0.01f);
            }
            if (i == 13) {
                return mergeBitmap(bitmap, copy, 0.04f, 0.01f);
            }
            if (i == 14) {
                return mergeBitmap(bitmap, copy, 0.02f, 0.03f);
            }
            if (i == 15) {
                return mergeBitmap(bitmap, copy, 0.3f, 0.1f);
            }
            return mergeBitmap(bitmap, copy, 0.01f, 0.0f);
        }
        // Reached only when no edge item matches i; callers skip a null result, so the picture
        // then has no preview.
        return null;
    }

    /**
     * Builds the edge list on first call and returns the cached list afterwards; entries carry
     * values "0" to "15", which resetDiscPreviewBitmap matches against the edge type.
     */
    private static ArrayList<PictureEffectSettingAdapter$Item> getEdgeItems(Context context) {
        if (mEdgeItems != null) {
            return mEdgeItems;
        }
        mEdgeItems = new ArrayList<>();
        Resources resources = context.getResources();
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_edge_default, resources.getString(R.string.picture_effect_edge_default), "0"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_edge_blurry, resources.getString(R.string.picture_effect_edge_blurry), "1"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge1, resources.getString(R.string.picture_effect_edge1), "2"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge2, resources.getString(R.string.picture_effect_edge2), "3"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge_dolphin, resources.getString(R.string.picture_effect_edge_dolphin), "4"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge_ink_lotus, resources.getString(R.string.picture_effect_edge_ink_lotus), "5"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge_old_manor, resources.getString(R.string.picture_effect_edge_old_manor), "6"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge_charming, resources.getString(R.string.picture_effect_edge_charming), "7"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge7, resources.getString(R.string.picture_effect_edge_7), "8"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge8, resources.getString(R.string.picture_effect_edge_8), "9"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge9, resources.getString(R.string.picture_effect_edge_9), "10"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge10, resources.getString(R.string.picture_effect_edge_10), "11"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge11, resources.getString(R.string.picture_effect_edge_11), "12"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge12, resources.getString(R.string.picture_effect_edge_12), "13"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge13, resources.getString(R.string.picture_effect_edge_13), "14"));
        mEdgeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_edge14, resources.getString(R.string.picture_effect_edge_14), "15"));
        return mEdgeItems;
    }

    // Draws the picture shrunk by the inset inside a canvas enlarged by the padding, then lays the frame over it.
    public static Bitmap mergeBitmap(Bitmap bitmap, Bitmap bitmap2, float f, float f2) {
        // Padding below 0 is treated as 0, so the canvas is never smaller than the picture; e.g. f
        // = 0.1 on a 200x100 picture gives a 220x110 canvas.
        float max = Math.max(0.0f, f) + 1.0f;
        int width = (int) (((float) bitmap.getWidth()) * max);
        int height = (int) (((float) bitmap.getHeight()) * max);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The inset is clamped to 0 to 0.5, so the picture is drawn at between half and full of
        // its own size.
        float min = 1.0f - Math.min(Math.max(0.0f, f2), 0.5f);
        int width2 = (int) (((float) bitmap.getWidth()) * min);
        int height2 = (int) (min * ((float) bitmap.getHeight()));
        // Offsets that centre the shrunk picture on the larger canvas; integer division rounds an
        // odd difference down.
        int i = (width - width2) / 2;
        int i2 = (height - height2) / 2;
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        rect2.set(i, i2, i + width2, i2 + height2);
        canvas.drawBitmap(bitmap, rect, rect2, null);
        rect.set(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        // The frame is stretched across the whole canvas and drawn after the picture, so it covers
        // the picture's edges.
        rect2.set(0, 0, width, height);
        canvas.drawBitmap(bitmap2, rect, rect2, null);
        // Detaches the canvas from the result bitmap before it is returned.
        canvas.setBitmap(null);
        return createBitmap;
    }

    /**
     * Rebuilds every preview from mOriginBitmaps using the current edge type or shape, then writes
     * each one to preview{n}.png in mPictureSavePath and records those paths.
     */
    private void resetPreviewBitmap() {
        // Old previews are dropped first, so the list always matches the current settings and
        // never holds stale entries.
        this.mPreviewBitmap.clear();
        for (int i = 0; i < this.mOriginBitmaps.size(); i++) {
            Bitmap bitmap = null;
            // Effect names other than the four handled here produce no preview at all, leaving the
            // list empty.
            if (TextUtils.equals(this.mPictureEffectName, "picture_disc")) {
                bitmap = resetDiscPreviewBitmap(this, this.mOriginBitmaps.get(i), this.mEdgeType);
            } else if (TextUtils.equals(this.mPictureEffectName, "picture_paper") || TextUtils.equals(this.mPictureEffectName, "picture_bubbles") || TextUtils.equals(this.mPictureEffectName, "pendulums")) {
                // Shape 0 is the round mask and needs no drawable; any other shape is looked up in
                // mShapeItems by its value string.
                if (this.mShape == 0) {
                    bitmap = BitmapLoader.toRoundBitmap(this.mOriginBitmaps.get(i), false);
                } else {
                    PictureEffectSettingAdapter$Item item = null;
                    ArrayList<PictureEffectSettingAdapter$Item> arrayList = this.mShapeItems;
                    String l = MathUtils.appendToString(new StringBuilder(), this.mShape, "");
                    Iterator<PictureEffectSettingAdapter$Item> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        PictureEffectSettingAdapter$Item next = it.next();
                        if (TextUtils.equals(l, next.getValue())) {
                            item = next;
                            break;
                        }
                    }
                    if (item != null) {
                        // Crop the picture to the mask's aspect ratio and keep only the pixels inside the mask
                        Bitmap copy = BitmapFactory.decodeResource(getResources(), item.getImageID()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap3 = this.mOriginBitmaps.get(i);
                        // Example: a 600x400 picture with a 200x200 mask gives ratio 2.0, a
                        // 400x400 result, and a crop starting at x = (600 - 400) / 2 = 100.
                        float height = ((float) bitmap3.getHeight()) / ((float) copy.getHeight());
                        int width = (int) (((float) copy.getWidth()) * height);
                        int height2 = bitmap3.getHeight();
                        Bitmap createBitmap = Bitmap.createBitmap(width, height2, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        Rect rect = new Rect();
                        Rect rect2 = new Rect();
                        int width2 = (bitmap3.getWidth() - width) / 2;
                        rect.set(width2, 0, width2 + width, bitmap3.getHeight());
                        rect2.set(0, 0, width, height2);
                        canvas.drawBitmap(bitmap3, rect, rect2, null);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // DST_IN keeps the already drawn picture only where the mask has alpha,
                        // and the anti-alias flag smooths the mask's edges.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        rect.set(0, 0, copy.getWidth(), copy.getHeight());
                        rect2.set(0, 0, width, height2);
                        canvas.drawBitmap(copy, rect, rect2, paint);
                        canvas.setBitmap(null);
                        bitmap = createBitmap;
                    }
                }
            }
            // A shape value with no matching item leaves bitmap null, and that picture is left out
            // of the previews.
            if (bitmap != null) {
                this.mPreviewBitmap.add(bitmap);
            }
        }
        // Keeps the existing array when its length already fits, otherwise allocates one with a
        // slot per preview.
        if (this.mPreviewPicturePaths == null || this.mPreviewPicturePaths.length != this.mPreviewBitmap.size()) {
            this.mPreviewPicturePaths = new String[this.mPreviewBitmap.size()];
        }
        for (int i2 = 0; i2 < this.mPreviewBitmap.size(); i2++) {
            // Preview files are named preview0.png, preview1.png and so on; the names used on Done
            // differ, so editing does not overwrite the saved files.
            String str = this.mPictureSavePath + File.separator + "preview" + i2 + ".png";
            this.mPreviewPicturePaths[i2] = str;
            saveBitmap(this.mPreviewBitmap.get(i2), str);
        }
    }

    /**
     * Writes the bitmap as PNG at str, replacing any existing content; failures are printed and
     * not passed to the caller.
     */
    private static void saveBitmap(Bitmap bitmap, String str) {
        File file = new File(str);
        // Creates the file ahead of opening it; a failure here is only printed, and the open below
        // then reports its own error.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OutputStream outputStream = null;
        try {
            // The stream is buffered and always closed in the finally block, whether the compress
            // succeeds or not.
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * The back key does nothing here, so only Done or Cancel closes the screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Done saves everything and closes; Cancel closes without writing anything, so picked
        // pictures and changed settings are dropped.
        int id = v.getId();
        if (id == R.id.done) {
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            for (int i2 = 0; i2 < this.mOriginBitmaps.size(); i2++) {
                // Each original is saved as origin{n}.png, overwriting the files reloaded in
                // onCreate, and the paths are joined with trailing ';' separators.
                String str = this.mPictureSavePath + File.separator + "origin" + i2 + ".png";
                saveBitmap(this.mOriginBitmaps.get(i2), str);
                stringBuilder.append(str);
                stringBuilder.append(";");
            }
            String str2 = this.mPictureEffectName;
            String str3 = "pref_picture_effect_picture_path_origin_";
            String stringBuilder2 = stringBuilder.toString();
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefName(this), str3 + str2, stringBuilder2);
            stringBuilder = new StringBuilder();
            while (i < this.mPreviewBitmap.size()) {
                // Previews are saved under plain index names such as 0.png, separate from the
                // preview{n}.png files written while editing.
                String str4 = this.mPictureSavePath + File.separator + i + ".png";
                saveBitmap(this.mPreviewBitmap.get(i), str4);
                stringBuilder.append(str4);
                stringBuilder.append(";");
                i++;
            }
            str2 = this.mPictureEffectName;
            stringBuilder2 = "pref_photo_effect_name";
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefName(this), stringBuilder2, str2);
            // The previews are only built after a pick or a setting change, so pressing Done right
            // after opening keeps the earlier stored preview paths.
            if (this.mPreviewBitmap.size() > 0) {
                str2 = this.mPictureEffectName;
                stringBuilder2 = stringBuilder.toString();
                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefName(this), "pref_picture_effect_picture_path_" + str2, stringBuilder2);
            }
            str2 = this.mPictureEffectName;
            i = this.mDisplayScreen;
            stringBuilder2 = "pref_picture_effect_display_screen_";
            PrefsHelper.getInstance(this).putInt(i, PrefsHelper.getPrefName(this), stringBuilder2 + str2);
            str2 = this.mPictureEffectName;
            i = this.mEdgeType;
            stringBuilder2 = "pref_picture_effect_edge_";
            PrefsHelper.getInstance(this).putInt(i, PrefsHelper.getPrefName(this), stringBuilder2 + str2);
            str2 = this.mPictureEffectName;
            i = this.mPictureNumber;
            stringBuilder2 = "pref_picture_effect_picture_number_";
            PrefsHelper.getInstance(this).putInt(i, PrefsHelper.getPrefName(this), stringBuilder2 + str2);
            str2 = this.mPictureEffectName;
            i = this.mShape;
            stringBuilder2 = "pref_picture_effect_shape_";
            PrefsHelper.getInstance(this).putInt(i, PrefsHelper.getPrefName(this), stringBuilder2 + str2);
            str2 = this.mPictureEffectName;
            i = this.mSize;
            // The key joins "size_paper" and the effect name directly, e.g.
            // "pref_picture_effect_size_paperpicture_bubbles".
            stringBuilder2 = "pref_picture_effect_size_paper";
            PrefsHelper.getInstance(this).putInt(i, PrefsHelper.getPrefName(this), stringBuilder2 + str2);
            // The broadcast is limited to this app's package and carries the tab value; finish
            // follows so the screen closes after saving.
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", this.mTab);
            sendBroadcast(intent);
            finish();
        } else if (id == R.id.cancel) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picture_effect_setting);
        // Screen width in pixels, the base for each effect's picture width below.
        this.mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        this.mPictureEffectName = getIntent()
                .getStringExtra("extra_picture_effect_name");
        this.mTab = 2;
        this.mScreenNumber = getIntent().getIntExtra("extra_screen_number", 1);
        this.mHomdePageIndex = getIntent().getIntExtra("extra_home_page_index", 0);
        this.mCurrentLiveEffectItem = LiveEffectItemHelper.getItemByName(this.mPictureEffectName);
        // Prefers the app's external files dir; when it is unavailable the folder is placed under
        // external storage in a folder named after the package.
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir != null) {
            this.mPictureSavePath = externalFilesDir.getAbsolutePath() + File.separator + this.mPictureEffectName;
        } else {
            this.mPictureSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + File.separator + this.mPictureEffectName;
        }
        File file = new File(this.mPictureSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Settings are read from the default shared preferences under keys ending in the effect
        // name, with 0 when a key is absent.
        this.mPictureNumber = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_picture_number_" + this.mPictureEffectName, 0);
        this.mDisplayScreen = i.getPrefPictureEffectDisplayScreen(this, this.mPictureEffectName);
        this.mEdgeType = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_edge_" + this.mPictureEffectName, 0);
        this.mSize = i.getPrefPictureEffectSize(this, this.mPictureEffectName);
        this.mShape = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_shape_" + this.mPictureEffectName, 0);
        // Example for a 1080-pixel-wide screen: disc pictures are scaled to 540, paper and bubbles
        // to 270, pendulums to 216.
        if (TextUtils.equals(this.mPictureEffectName, "picture_disc")) {
            this.mPictureDefaultWidth = (int) ((float) this.mScreenWidth * 0.5f);
        } else if (TextUtils.equals(this.mPictureEffectName, "picture_paper")) {
            this.mPictureDefaultWidth = (int) ((float) this.mScreenWidth * 0.25f);
        } else if (TextUtils.equals(this.mPictureEffectName, "picture_bubbles")) {
            this.mPictureDefaultWidth = (int) ((float) this.mScreenWidth * 0.25f);
        } else if (TextUtils.equals(this.mPictureEffectName, "pendulums")) {
            this.mPictureDefaultWidth = (int) ((float) this.mScreenWidth * 0.2f);
        }
        this.mStyleItems = new ArrayList<>();
        // Pendulums take up to five pictures, every other effect up to three; the same limit goes
        // to the style item and the picker.
        int maxPictures = TextUtils.equals(this.mPictureEffectName, "pendulums") ? 5 : 3;
        this.mStyleItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_number_more, getResources().getString(R.string.more_string), "" + maxPictures));
        // Registered during onCreate because an activity must register for results before it is
        // started.
        this.imagePicker = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxPictures), new ResultAndCommandAdapter(this, maxPictures));
        this.mScreenItems = new ArrayList<>();
        // The first screen choice, value "-2", stands for all screens; the home page's own entry
        // below uses "-1".
        this.mScreenItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_screen_all, getResources().getString(R.string.picture_effect_all_screen), "-2"));
        int i2 = 0;
        while (i2 < this.mScreenNumber) {
            // Adds one entry per screen; the one at the home page index gets the home icon and
            // label instead of a numbered label.
            if (i2 == this.mHomdePageIndex) {
                this.mScreenItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_screen_home, getResources().getString(R.string.picture_effect_home_screen), "-1"));
            } else {
                this.mScreenItems.add(new PictureEffectSettingAdapter$Item(getResources().getString(R.string.picture_effect_screen, Integer.valueOf(i2 + 1)), "" + i2, "" + (i2 + 1)));
            }
            i2++;
        }
        this.mSizeItems = new ArrayList<>();
        this.mSizeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_size_small, getResources().getString(R.string.picture_effect_size_small), "0"));
        this.mSizeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_size_medium, getResources().getString(R.string.picture_effect_size_medium), "1"));
        this.mSizeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_size_large, getResources().getString(R.string.picture_effect_size_large), "2"));
        getEdgeItems(this);
        this.mShapeItems = new ArrayList<>();
        this.mShapeItems.add(new PictureEffectSettingAdapter$Item(R.drawable.ic_picture_mask_round, "", "0"));
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.picture_effect_shape_icons);
        int[] iArr = new int[obtainTypedArray.length()];
        for (int i3 = 0; i3 < iArr.length; i3++) {
            iArr[i3] = obtainTypedArray.getResourceId(i3, 0);
        }
        // Resource ids are copied into iArr first, so the typed array can be recycled before the
        // shape items are built.
        obtainTypedArray.recycle();
        String[] stringArray = getResources().getStringArray(R.array.picture_effect_shape_values);
        // Pairs each icon with the value at the same index, so the values array must have at least
        // as many entries as the icons array.
        for (int i4 = 0; i4 < iArr.length; i4++) {
            this.mShapeItems.add(new PictureEffectSettingAdapter$Item(iArr[i4], "", stringArray[i4]));
        }
        // Each adapter starts with the current setting as a string, which marks that entry as
        // selected.
        this.mStyleAdapter = new PictureEffectSettingAdapter(MathUtils.appendToString(new StringBuilder(), this.mPictureNumber, ""), this.mStyleItems);
        this.mStyleAdapter.setOnItemClickListener(new LiveEffectSettingActivity$1(this, 1));
        this.mScreenAdapter = new PictureEffectSettingAdapter(MathUtils.appendToString(new StringBuilder(), this.mDisplayScreen, ""), this.mScreenItems);
        this.mScreenAdapter.setOnItemClickListener(new LiveEffectSettingActivity$4$1(1, this));
        this.mEdgeAdapter = new PictureEffectSettingAdapter(MathUtils.appendToString(new StringBuilder(), this.mEdgeType, ""), mEdgeItems);
        this.mEdgeAdapter.setOnItemClickListener(new LiveEffectSettingActivity$1(this, 2));
        this.mSizeAdapter = new PictureEffectSettingAdapter(MathUtils.appendToString(new StringBuilder(), this.mSize, ""), this.mSizeItems);
        this.mSizeAdapter.setOnItemClickListener(new LiveEffectSettingActivity$4$1(2, this));
        this.mShapeAdapter = new PictureEffectSettingAdapter(MathUtils.appendToString(new StringBuilder(), this.mShape, ""), this.mShapeItems);
        this.mShapeAdapter.setOnItemClickListener(new LiveEffectSettingActivity$1(this, 3));
        this.mOriginBitmaps = new ArrayList<>();
        String savedOriginPaths = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_picture_effect_picture_path_origin_" + this.mPictureEffectName, "");
        String[] prefPictureEffectPicturePathOrigin;
        if (TextUtils.isEmpty(savedOriginPaths)) {
            prefPictureEffectPicturePathOrigin = null;
        } else {
            // Saved paths end with ';', and split drops the trailing empty string, so "a;b;" gives
            // two paths.
            prefPictureEffectPicturePathOrigin = savedOriginPaths.trim().split(";");
        }
        if (this.mOriginBitmaps == null) {
            this.mOriginBitmaps = new ArrayList<>();
        } else {
            this.mOriginBitmaps.clear();
        }
        if (prefPictureEffectPicturePathOrigin != null) {
            for (int i5 = 0; i5 < prefPictureEffectPicturePathOrigin.length; i5++) {
                // Paths whose file is missing or does not decode are skipped, so fewer pictures
                // than saved can load.
                if (new File(prefPictureEffectPicturePathOrigin[i5]).exists()) {
                    Bitmap decodeFile = BitmapFactory.decodeFile(prefPictureEffectPicturePathOrigin[i5]);
                    if (decodeFile != null) {
                        // Each reloaded picture is copied to a mutable ARGB_8888 bitmap.
                        this.mOriginBitmaps.add(decodeFile.copy(Bitmap.Config.ARGB_8888, true));
                    }
                }
            }
        }
        // Starts empty; previews are only built after a pick or a setting change.
        this.mPreviewBitmap = new ArrayList<>();
        this.mPreviewPicturePaths = i.getPrefPictureEffectPicturePath(this, this.mPictureEffectName);
        this.mLiveEffectGLSurfaceView = (LiveEffectGLSurfaceView) findViewById(R.id.glsurface_view);
        this.mLiveEffectSurfaceView = (LiveEffectSurfaceView) findViewById(R.id.surface_view);
        // Both views first show the effect's stored item; setLiEffectItem later replaces it with
        // one using the preview paths.
        this.mLiveEffectGLSurfaceView.setLiveEffectItem(this.mCurrentLiveEffectItem);
        this.mLiveEffectSurfaceView.setLiveEffectItem(this.mCurrentLiveEffectItem);
        this.mSizeContainer = findViewById(R.id.size_container);
        this.mEdgeContainer = findViewById(R.id.edge_container);
        this.mShapeContainer = findViewById(R.id.shape_container);
        this.mRecyclerViewStyle = (RecyclerView) findViewById(R.id.recyclerview_style);
        this.mRecyclerViewScreen = (RecyclerView) findViewById(R.id.recyclerview_screen);
        this.mRecyclerViewEdge = (RecyclerView) findViewById(R.id.recyclerview_edge);
        this.mRecyclerViewSize = (RecyclerView) findViewById(R.id.recyclerview_size);
        this.mRecyclerViewShape = (RecyclerView) findViewById(R.id.recyclerview_shape);
        this.mRecyclerViewStyle.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        this.mRecyclerViewStyle.setAdapter(this.mStyleAdapter);
        this.mRecyclerViewScreen.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        this.mRecyclerViewScreen.setAdapter(this.mScreenAdapter);
        // The disc effect shows only the edge row, and the shape effects show only the size and
        // shape rows.
        if (TextUtils.equals(this.mPictureEffectName, "picture_disc")) {
            this.mSizeContainer.setVisibility(View.GONE);
            this.mShapeContainer.setVisibility(View.GONE);
            this.mRecyclerViewEdge.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            this.mRecyclerViewEdge.setAdapter(this.mEdgeAdapter);
        } else if (TextUtils.equals(this.mPictureEffectName, "picture_paper") || TextUtils.equals(this.mPictureEffectName, "picture_bubbles") || TextUtils.equals(this.mPictureEffectName, "pendulums")) {
            this.mEdgeContainer.setVisibility(View.GONE);
            this.mRecyclerViewSize.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            this.mRecyclerViewSize.setAdapter(this.mSizeAdapter);
            this.mRecyclerViewShape.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            this.mRecyclerViewShape.setAdapter(this.mShapeAdapter);
        }
        // Click handling is wired last, after all state and views are ready.
        this.mDone = findViewById(R.id.done);
        this.mCancel = findViewById(R.id.cancel);
        this.mDone.setOnClickListener(this);
        this.mCancel.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the picker and destroys both views; the null checks cover an onCreate that
        // did not get as far as setting them.
        if (this.imagePicker != null) {
            this.imagePicker.unregister();
        }
        if (this.mLiveEffectSurfaceView != null) {
            this.mLiveEffectSurfaceView.destroy();
        }
        if (this.mLiveEffectGLSurfaceView != null) {
            this.mLiveEffectGLSurfaceView.destroy();
        }
    }

    @Override
    public final void onPause() {
        // Both views are paused before super.onPause and resumed after super.onResume.
        this.mLiveEffectSurfaceView.onPause();
        this.mLiveEffectGLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mLiveEffectSurfaceView.onResume();
        this.mLiveEffectGLSurfaceView.onResume();
    }

    /**
     * Builds a new preview item of the same type as the current one from mPreviewPicturePaths and
     * size, and gives it to both views; other item types are left unchanged.
     */
    public final void setLiEffectItem() {
        float scale;
        float scale2;
        if (this.mCurrentLiveEffectItem instanceof PictureParticleItem) {
            String name = this.mCurrentLiveEffectItem.getName();
            int count = ((PictureParticleItem) this.mCurrentLiveEffectItem).getCount();
            // A new particle item keeps the current item's name and particle count and takes the
            // current preview paths.
            PictureParticleItem pictureParticleItem = new PictureParticleItem(0, 0, count, name, true);
            pictureParticleItem.setPicturePaths(this.mPreviewPicturePaths);
            // Size maps to scale: 0 gives 0.8, 2 gives 1.2, and 1 or any other value gives 1.0.
            if (this.mSize == 0) {
                scale2 = 0.8f;
            } else if (!(this.mSize == 1 || this.mSize != 2)) {
                scale2 = 1.2f;
            } else {
                scale2 = 1.0f;
            }
            pictureParticleItem.setScale(scale2);
            // Only a picture number of -1 sets random pictures and also passes the edge type on.
            if (this.mPictureNumber == -1) {
                pictureParticleItem.setRandomPicture();
                pictureParticleItem.setEdgeType(this.mEdgeType);
            }
            this.mLiveEffectSurfaceView.setLiveEffectItem(pictureParticleItem);
            this.mLiveEffectGLSurfaceView.setLiveEffectItem(pictureParticleItem);
        } else if (this.mCurrentLiveEffectItem instanceof NewtonCradleItem) {
            // The pendulum item gets the same preview paths and size scale, without random
            // pictures or an edge type.
            NewtonCradleItem newtonCradleItem = new NewtonCradleItem(true, this.mCurrentLiveEffectItem.getName(), 0, 0);
            newtonCradleItem.setPicturePaths(this.mPreviewPicturePaths);
            if (this.mSize == 0) {
                scale = 0.8f;
            } else if (!(this.mSize == 1 || this.mSize != 2)) {
                scale = 1.2f;
            } else {
                scale = 1.0f;
            }
            newtonCradleItem.setScale(scale);
            this.mLiveEffectSurfaceView.setLiveEffectItem(newtonCradleItem);
            this.mLiveEffectGLSurfaceView.setLiveEffectItem(newtonCradleItem);
        }
    }
}
