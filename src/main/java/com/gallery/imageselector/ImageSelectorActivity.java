/*
 * onCreate reads the limit and wires the image grid, the horizontal strip of picks and the folder
 * list. It then reads the gallery on a background thread. Back on the UI thread, onImagesLoaded
 * groups the images into folders and shows the first one. Picks come back through onImageChecked
 * and folder choices through onFolderSelected. finishSelection pairs each pick with the crop item
 * at the same index to build the result.
 */
package com.gallery.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import launcher.note10.launcher.R;

import unnamed.BackgroundTask2;
import unnamed.Folder;
import unnamed.FolderAdapter;
import unnamed.FolderSelectListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoadCallback;
import unnamed.ImagePreviewAdapter;
import unnamed.ImageSelectionHandler;
import unnamed.MainTaskRunnable;
import unnamed.TaskRunnable4;
import unnamed.UiMessageHandler;
import unnamed.VideoItem;

/**
 * Picks up to maxCount images of the device's gallery ("max_select_count" extra, 9 by default):
 * the images by folder in a grid, those picked in a strip below; Done returns their paths as
 * "select_result".
 */
public class ImageSelectorActivity extends AppCompatActivity {
    /** The images picked in this process (the picker's own and its callers'). */
    public static final ArrayList sSelectedImages = new ArrayList();

    public int maxCount = 9;
    public int maxSelectCount = 9;
    public boolean editEnabled;
    public final ArrayList selectedImages = new ArrayList();
    /**
     * selectedList and previewImages are the same list object as selectedImages, so a change
     * through any of the three names shows in all.
     */
    public final ArrayList selectedList = selectedImages;
    public final ArrayList previewImages = selectedImages;
    public final ArrayList cropItems = new ArrayList();
    /**
     * Handed to the grid adapter at creation and grouped into folders by onImagesLoaded.
     */
    public ArrayList loadedImages = new ArrayList();
    public final ArrayList folders = new ArrayList();
    /** Videos offered with the images (none in the image picker). */
    public final ArrayList items = new ArrayList();
    public Handler handler;
    public TextView countText;
    public TextView selectCountText;
    public RecyclerView imageRecyclerView;
    public RecyclerView cropListView;
    public ImageGridAdapter imageAdapter;
    public ImagePreviewAdapter previewAdapter;
    public View folderLayout;
    public View overlayView;
    public boolean overlayShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        maxSelectCount = maxCount;
        handler = new UiMessageHandler(this, 1);
        countText = findViewById(R.id.image_select_count);
        selectCountText = countText;
        imageRecyclerView = findViewById(R.id.image_grid);
        cropListView = findViewById(R.id.image_preview_list);
        folderLayout = findViewById(R.id.folder_layout);
        overlayView = findViewById(R.id.image_overlay);
        // The count starts at zero; with the default limit the text is formatted with 0 and 9.
        countText.setText(getString(R.string.image_select_text, 0, maxCount));
        imageAdapter = new ImageGridAdapter(this, loadedImages, maxCount);
        imageAdapter.selectionHandler = new ImageSelectionHandler(this);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imageRecyclerView.setAdapter(imageAdapter);
        previewAdapter = new ImagePreviewAdapter(this);
        cropListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cropListView.setAdapter(previewAdapter);
        RecyclerView folderList = findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        FolderAdapter folderAdapter = new FolderAdapter(this, folders);
        folderAdapter.listener = new FolderSelectListener(this);
        folderList.setAdapter(folderAdapter);
        findViewById(R.id.folder_button).setOnClickListener(v -> folderLayout.setVisibility(View.VISIBLE));
        ((Button) findViewById(R.id.image_select_done)).setOnClickListener(v -> finishSelection());
        // The read runs off the UI thread, and onImagesLoaded is posted only after run returns, so
        // the grid and folders are filled once the whole read is over.
        BackgroundTask2 load = new BackgroundTask2(1, new ImageLoadCallback(this), this);
        new Thread(() -> {
            load.run();
            runOnUiThread(this::onImagesLoaded);
        }).start();
    }

    /** The images were read (BackgroundTask2 1): the grid and the folders show them. */
    public void onImagesLoaded() {
        folders.clear();
        folders.addAll(Folder.of(loadedImages));
        // An empty gallery yields no folders, so the grid gets a new empty list instead of failing
        // on get(0). Otherwise it shows the first folder's images.
        imageAdapter.images = folders.isEmpty() ? new ArrayList() : ((Folder) folders.get(0)).images;
        imageAdapter.notifyDataSetChanged();
        RecyclerView folderList = findViewById(R.id.folder_list);
        // The folder adapter was built around this same folders list, so notifying it is enough to
        // show the regrouped folders.
        folderList.getAdapter().notifyDataSetChanged();
    }

    /** An image was picked or unpicked (at imagePosition of the strip): the strip shows the picks. */
    public void onImageChecked(int imagePosition) {
        // The count is read from the grid adapter's own selection.
        countText.setText(getString(R.string.image_select_text, imageAdapter.selected.size(), maxCount));
        previewAdapter.notifyDataSetChanged();
    }

    public void onFolderSelected(Folder folder) {
        imageAdapter.images = folder.images;
        imageAdapter.notifyDataSetChanged();
    }

    public void hideFolderList() {
        folderLayout.post(new MainTaskRunnable(this, 11));
    }

    /** Before a video is picked first: the picks so far are let go. */
    public static void prepareSelection(ImageSelectorActivity activity) {
        // Both lists are cleared together, so the index pairing that finishSelection relies on
        // stays aligned.
        activity.selectedImages.clear();
        activity.cropItems.clear();
    }

    public void selectItem(VideoItem item) {
        overlayShowing = true;
        overlayView.setVisibility(View.VISIBLE);
        // The overlay shows at once, and the follow-up task is posted for 1500 ms later.
        overlayView.postDelayed(new TaskRunnable4(this, 10), 1500L);
    }

    /** Done: the paths of the picks (their cropped copies when cropped) go back to the caller. */
    public void finishSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            // Crop items pair with picks by index. A pick past the end of cropItems, or whose crop
            // item has cropped false, returns its original path. Two picks with one cropped item
            // give that item's cropPath, then the second image's path.
            CropBitmapItem crop = i < cropItems.size() ? (CropBitmapItem) cropItems.get(i) : null;
            paths.add(crop != null && crop.cropped ? crop.cropPath : ((Image) selectedImages.get(i)).path);
        }
        // Sent with RESULT_OK even when nothing was picked, in which case select_result is an
        // empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }
}
