package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Reads a saved DIY wallpaper (the JSON that RenmeRiaEdit writes: "layers", each with path, type,
 * x, y, scale and moving) back into its pictures, for a screen of width by height pixels.
 */
public final class RenmeRiaLoader {
    private RenmeRiaLoader() {
    }

    public static ArrayList<DiyLayer> load(Context context, int width, int height, String jsonPath) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(jsonPath).toPath()), StandardCharsets.UTF_8));
        JSONArray array = config.getJSONArray("layers");
        ArrayList<DiyLayer> layers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            DiyLayer layer = new DiyLayer();
            layer.path = json.getString("path");
            layer.type = json.optString("type");
            layer.x = (float) json.optDouble("x", 0.5);
            layer.y = (float) json.optDouble("y", 0.5);
            layer.scale = (float) json.optDouble("scale", 0.3);
            layer.moving = json.optBoolean("moving");
            layer.bitmap = BitmapFactory.decodeFile(layer.path);
            // The background is fitted to the screen once, here.
            if (layer.bitmap != null && "background".equals(layer.type) && width > 0 && height > 0) {
                layer.bitmap = WallpaperUtils.scaleToScreen(layer.bitmap, new PointF(width, height));
            }
            if (layer.bitmap != null) {
                layers.add(layer);
            }
        }
        return layers;
    }
}
