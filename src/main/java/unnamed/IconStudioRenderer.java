/*
 * Renders an IconConfig into a square ARGB bitmap of the given size, layer by layer: the filled
 * background shape, an optional outline on the same path, the optional logo bitmap, then an
 * optional gloss gradient painted inside the shape path. Sizes, offsets and stroke width in the
 * config are fractions of the bitmap size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;

/**
 * Draws a studio icon: the background shape in its fill (rotated, shifted and sized), its
 * outline, the app's icon as the logo, then the gloss over them.
 */
public final class IconStudioRenderer {
    private IconStudioRenderer() {
    }

    public static Bitmap draw(IconConfig config, Bitmap logoBitmap, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Background background = config.getBackground();
        NamedIconShape shape = NamedIconShape.fromName(background.getShape());
        // An unknown shape name falls back to the default shape.
        Path path = (shape != null ? shape : NamedIconShape.DEFAULT).getPath();
        Matrix matrix = new Matrix();
        // The path is treated as a 100-unit box. For example, size 200 and background size 0.8
        // give a scale of 1.6, which makes a 160-pixel shape centred by (200-160)/2 = 20 plus dx
        // times 200.
        float scale = size / 100f * background.getSize();
        matrix.postScale(scale, scale);
        matrix.postTranslate((size - 100 * scale) / 2 + background.getOffset().getDx() * size,
                (size - 100 * scale) / 2 + background.getOffset().getDy() * size);
        // Rotation is applied last, about the bitmap centre, so the shifted shape turns around the
        // bitmap's centre rather than its own.
        matrix.postRotate(background.getRotation(), size / 2f, size / 2f);
        path.transform(matrix);
        paint.setColor(color(background.getFill().getColor().getHexCode(), background.getFill().getOpacity()));
        canvas.drawPath(path, paint);
        if (config.getStroke().getEnabled()) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            // The width is a fraction of the size: 0.02 at 200 pixels gives a 4-pixel outline.
            stroke.setStrokeWidth(config.getStroke().getWidth() * size);
            stroke.setColor(color(config.getStroke().getFill().getColor().getHexCode(), config.getStroke().getFill().getOpacity()));
            canvas.drawPath(path, stroke);
        }
        if (logoBitmap != null) {
            Logo logo = config.getLogo();
            float logoSize = size * logo.getSize();
            // restore undoes the logo's rotation, so the gloss is not rotated with it.
            canvas.save();
            canvas.rotate(logo.getRotation(), size / 2f, size / 2f);
            float left = (size - logoSize) / 2 + logo.getOffset().getDx() * size;
            float top = (size - logoSize) / 2 + logo.getOffset().getDy() * size;
            canvas.drawBitmap(logoBitmap, null, new RectF(left, top, left + logoSize, top + logoSize), new Paint(Paint.FILTER_BITMAP_FLAG));
            canvas.restore();
        }
        Glossy glossy = config.getGlossy();
        if (glossy.getEnabled()) {
            Paint gloss = new Paint(Paint.ANTI_ALIAS_FLAG);
            double angle = Math.toRadians(glossy.getAngle());
            float dx = (float) Math.cos(angle) * size / 2;
            float dy = (float) Math.sin(angle) * size / 2;
            int alpha = Math.max(0, Math.min(255, (int) glossy.getOpacity()));
            // At angle 0 and size 200, dx is 100 and dy is 0, so the white fade runs from x = 0 to
            // x = 100 + 100 × (1 + radius); the radius stretches only the x end.
            gloss.setShader(new LinearGradient(size / 2f - dx, size / 2f - dy, size / 2f + dx * (1 + glossy.getRadius()), size / 2f + dy,
                    Color.argb(alpha, 255, 255, 255), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawPath(path, gloss);
        }
        return result;
    }

    private static int color(java.util.List<String> hexCode, float opacity) {
        int color = hexCode.isEmpty() ? Color.GRAY : ColorPresetParams.parse(hexCode.get(0));
        // The opacity, clamped to 0 to 255, replaces the colour's alpha: 128 over red gives
        // 0x80FF0000, and an empty hex list gives grey.
        return (Math.max(0, Math.min(255, (int) opacity)) << 24) | (color & 0xFFFFFF);
    }
}
