/*
 * Lets the user build a wallpaper from a background layer and sticker layers, shows it live, then
 * saves it for the launcher. onCreate puts the current wallpaper into the shared layers list,
 * passes that list to the preview's renderer, fills the material strip from loadMaterials, and
 * wires up the background picker and the apply button. Picking a photo swaps the background layer
 * at index 0 and marks the edit as modified. apply writes every layer to a PNG plus a JSON index,
 * broadcasts the index path, clears modified and finishes. onBackPressed checks modified to decide
 * whether to ask before leaving.
 */
package com.renmeria;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.renmeria.ui.MaskingProgressView;
import com.renmeria.ui.StickerGLView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.DismissPauseListener;
import unnamed.DiyLayer;
import unnamed.DiyMaterialItem;
import unnamed.MaskedViewHolder;
import unnamed.RenmeRiaClickHandler;
import unnamed.RenmeRiaPaths;
import unnamed.StickerRenderer;
import unnamed.ToastMaker;
import unnamed.WallpaperDrawables;

/**
 * The DIY wallpaper: a background (the wallpaper, or a picked photo) with stickers from the
 * sticker list (MATERIALS_URL; a tap adds one, RenmeRiaClickHandler), shown live in a
 * StickerGLView. Apply keeps the pictures and their places as JSON and sends it to the launcher
 * (<package>.action_apply_live_sticker_wallpaper), which shows them over its pages. The toolbox
 * opens it as RenmeRiaActivity.
 */
public class RenmeRiaEdit extends AppCompatActivity {
    public static final String MATERIALS_URL = "https://resources.example/diy_wallpaper/materials.json";
    /**
     * Set only by onBackgroundPicked and cleared by a successful apply; onBackPressed asks before
     * leaving only while it is TRUE.
     */
    public Boolean modified = Boolean.FALSE;
    /**
     * Ordered layers, shared with the preview's renderer and written in this order by apply; when
     * a background exists it sits at index 0.
     */
    public final ArrayList<DiyLayer> layers = new ArrayList<>();
    /**
     * Backs the material strip; it is refilled in place on the UI thread, so the click handler,
     * which holds this same list, sees the new items.
     */
    public final ArrayList<DiyMaterialItem> materials = new ArrayList<>();
    public StickerGLView preview;
    public RecyclerView.Adapter materialAdapter;
    public ActivityResultLauncher<PickVisualMediaRequest> pickBackground;

    /** A sticker (or the background) from bitmap, placed beside the stickers already there. */
    public static DiyLayer createLayer(RenmeRiaEdit edit, Bitmap bitmap, String type, Boolean moving) {
        DiyLayer layer = new DiyLayer();
        layer.bitmap = bitmap;
        layer.type = type;
        layer.moving = Boolean.TRUE.equals(moving);
        // The position depends on how many layers already exist, so new layers step across a 5×5
        // grid of fractional positions: x moves on every layer, y every five layers. Example: with
        // 7 layers, x = 0.2 + 0.15 × 2 = 0.5 and y = 0.3 + 0.1 × 1 = 0.4; count 25 wraps back to
        // (0.2, 0.3).
        int count = edit.layers.size();
        layer.x = 0.2f + 0.15f * (count % 5);
        layer.y = 0.3f + 0.1f * (count / 5 % 5);
        return layer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renmeria_edit);
        Bitmap wallpaper = WallpaperDrawables.getInstance(this).backgroundBitmap;
        // Without a readable wallpaper the editor starts with no background layer, so the first
        // layer added lands at index 0.
        if (wallpaper != null) {
            layers.add(createLayer(this, wallpaper, "background", Boolean.FALSE));
        }
        preview = new StickerGLView(this);
        preview.setRenderer(new StickerRenderer(layers));
        ((FrameLayout) findViewById(R.id.diy_preview)).addView(preview);
        RecyclerView list = findViewById(R.id.diy_materials);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final RenmeRiaClickHandler clickHandler = new RenmeRiaClickHandler(this, materials, Boolean.FALSE);
        materialAdapter = new RecyclerView.Adapter<MaskedViewHolder>() {
            @Override
            public int getItemCount() {
                return materials.size();
            }

            @Override
            public MaskedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(RenmeRiaEdit.this).inflate(R.layout.renmeria_material_item, parent, false);
                MaskedViewHolder holder = new MaskedViewHolder(view);
                holder.maskProgress = view.findViewById(R.id.diy_material_mask);
                return holder;
            }

            @Override
            public void onBindViewHolder(final MaskedViewHolder holder, int position) {
                final DiyMaterialItem item = materials.get(position);
                final ImageView image = holder.itemView.findViewById(R.id.diy_material_image);
                final MaskingProgressView mask = holder.maskProgress;
                // Items already downloaded start uncovered; the others start fully covered until
                // the image load reports success.
                mask.setProgress(item.available ? 100 : 0);
                Request.Companion.loadImage(RenmeRiaEdit.this, image, null, item.url, 0, new Request.DownloadCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuc() {
                        item.available = true;
                        // The mask update is posted to the view rather than made directly inside
                        // the download callback.
                        mask.post(() -> mask.setProgress(100));
                    }

                    @Override
                    public void onError() {
                    }
                });
                // The position is read when the tap happens, not captured at bind time, so it
                // follows later changes to the list.
                image.setOnClickListener(v -> clickHandler.onItemClick(holder.getAdapterPosition(), image));
            }
        };
        list.setAdapter(materialAdapter);
        loadMaterials();
        // Registered during onCreate, because the Activity Result API needs registration before
        // the activity starts; a cancelled pick delivers a null Uri.
        pickBackground = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onBackgroundPicked);
        findViewById(R.id.diy_background).setOnClickListener(v -> pickBackground.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        findViewById(R.id.diy_apply).setOnClickListener(v -> apply());
    }

    /** The sticker list: a JSON array of {"url", "type"}. */
    public final void loadMaterials() {
        Request.Companion.fetch(this, MATERIALS_URL, new Request.Companion.NewCallback() {
            @Override
            public void onFail() {
                runOnUiThread(() -> ToastMaker.makeText(RenmeRiaEdit.this, R.string.network_fail, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onText(String text) {
                final ArrayList<DiyMaterialItem> loaded = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(text);
                    // A malformed entry or a missing url throws and stops parsing, but the items
                    // read before it are still shown; a missing type becomes sticker.
                    for (int i = 0; i < array.length(); i++) {
                        DiyMaterialItem item = new DiyMaterialItem();
                        item.url = array.getJSONObject(i).getString("url");
                        item.type = array.getJSONObject(i).optString("type", "sticker");
                        loaded.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list swap and the notify happen together on the UI thread, so the adapter
                // never sees a half-updated list.
                runOnUiThread(() -> {
                    materials.clear();
                    materials.addAll(loaded);
                    materialAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    public final void onBackgroundPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // An image that can't be decoded gives null and leaves both the layers and modified
            // unchanged.
            if (bitmap != null) {
                // Replaces any existing background instead of stacking a second one; the new
                // background goes to index 0 even when there was none before.
                if (!layers.isEmpty() && "background".equals(layers.get(0).type)) {
                    layers.remove(0);
                }
                layers.add(0, createLayer(this, bitmap, "background", Boolean.FALSE));
                modified = Boolean.TRUE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps the pictures and their places under the DIY folder and has the launcher show them. */
    public final void apply() {
        // Uses RenmeRiaPaths.jsonPath when it is set, otherwise a renmeRia folder in the app's
        // files directory.
        File dir = new File(RenmeRiaPaths.jsonPath != null ? RenmeRiaPaths.jsonPath : new File(getFilesDir(), "renmeRia").getPath());
        dir.mkdirs();
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < layers.size(); i++) {
                DiyLayer layer = layers.get(i);
                // Files are named by list index, so applying again overwrites the earlier PNGs;
                // each layer keeps the path it was written to.
                layer.path = new File(dir, "layer_" + i + ".png").getPath();
                try (OutputStream out = new FileOutputStream(layer.path)) {
                    layer.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                array.put(new JSONObject().put("path", layer.path).put("type", layer.type).put("x", layer.x)
                        .put("y", layer.y).put("scale", layer.scale).put("moving", layer.moving));
            }
            File json = new File(dir, "diy_wallpaper.json");
            try (OutputStream out = new FileOutputStream(json)) {
                out.write(new JSONObject().put("layers", array).toString().getBytes(StandardCharsets.UTF_8));
            }
            // Sent only to this package and carries just the JSON file's path; the layers
            // themselves are read from that file.
            Intent intent = new Intent(getPackageName() + ".action_apply_live_sticker_wallpaper").setPackage(getPackageName());
            intent.putExtra(getPackageName() + ".action_diy_wallpaper_jsonpath", json.getPath());
            sendBroadcast(intent);
            modified = Boolean.FALSE;
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastMaker.makeText(this, R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /** With changes not applied, back asks first; the preview rests while the question shows. */
    @Override
    public void onBackPressed() {
        if (!Boolean.TRUE.equals(modified)) {
            super.onBackPressed();
            return;
        }
        // Choosing apply in the dialog finishes the activity only if apply succeeds; discard
        // finishes without saving.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.diy_wallpaper_apply_ask)
                .setPositiveButton(R.string.set_wallpaper, (d, which) -> apply())
                .setNegativeButton(R.string.diy_wallpaper_discard, (d, which) -> finish())
                .create();
        dialog.setOnDismissListener(new DismissPauseListener(this));
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // preview is created in onCreate, which runs before any onResume or onPause, so it is
        // never null here.
        preview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.onResume();
    }
}
