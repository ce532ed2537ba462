/*
 * Holds a parsed SVG document and renders it onto a canvas or into a Picture through
 * SvgCanvasRenderer. findElementByRef resolves a possibly quoted "#id" reference against the
 * document and caches each lookup in mRefCache, which must be set before use. getBounds and
 * renderPictureFor both derive an output size from the root's width, height and viewBox.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.util.HashMap;
import java.util.List;

public final class SvgRenderer {
    public StyleRules mDefaultStyle;
    public SvgRoot mDocument;
    /**
     * Maps an id to its element, and also stores null for ids not found, so misses are not
     * searched again.
     */
    public HashMap mRefCache;

    public final SvgElement findElementByRef(String ref) {
        if (ref == null) {
            return null;
        }
        // Strips matching outer quotes and unescapes the quote character inside, so a
        // double-quoted #a becomes #a.
        if (ref.startsWith("\"") && ref.endsWith("\"")) {
            ref = ref.substring(1, ref.length() - 1).replace("\\\"", "\"");
        } else if (ref.startsWith("'") && ref.endsWith("'")) {
            ref = ref.substring(1, ref.length() - 1).replace("\\'", "'");
        }
        // Removes escaped line breaks and turns the \A escape into a newline.
        String cleanedString = ref.replace("\\\n", "").replace("\\A", "\n");
        // A lone "#" or a reference that does not start with "#" yields null.
        if (cleanedString.length() <= 1 || !cleanedString.startsWith("#")) {
            return null;
        }
        String substring = cleanedString.substring(1);
        HashMap refCache = this.mRefCache;
        if (substring == null || substring.length() == 0) {
            return null;
        }
        // The root is matched before the cache and is never stored in it.
        if (substring.equals(this.mDocument.id)) {
            return this.mDocument;
        } else if (refCache.containsKey(substring)) {
            return (SvgElement) refCache.get(substring);
        } else {
            // A miss stores null, so a reference such as #missing is searched only once.
            SvgElement findElementById = findElementById(this.mDocument, substring);
            refCache.put(substring, findElementById);
            return findElementById;
        }
    }

    /**
     * Depth-first in child order: each child's id is checked before descending into it, and
     * children that are not elements are skipped, so the first match in document order wins. The
     * container must itself be an SvgElement because of the cast.
     */
    public static SvgElement findElementById(SvgContainer container, String targetId) {
        SvgElement node = (SvgElement) container;
        if (targetId.equals(node.id)) {
            return node;
        }
        for (SvgNode child : (List<SvgNode>) container.getChildren()) {
            if (!(child instanceof SvgElement)) {
                continue;
            }
            SvgElement element = (SvgElement) child;
            if (targetId.equals(element.id)) {
                return element;
            }
            if (child instanceof SvgContainer) {
                SvgElement found = findElementById((SvgContainer) child, targetId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 in all four fields when the size is unknown: the width is missing or zero, or
     * either dimension uses unit 2, 3 or 9.
     */
    public final SvgBox getBounds() {
        SvgLength widthLength = this.mDocument.width;
        SvgLength heightLength = this.mDocument.height;
        if (widthLength == null || widthLength.isZero()) {
            return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
        }
        int widthUnit = widthLength.unit;
        if (widthUnit == 9 || widthUnit == 2 || widthUnit == 3) {
            return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
        }
        float width = widthLength.floatValue();
        float height;
        if (heightLength != null) {
            int heightUnit = heightLength.unit;
            if (heightUnit == 9 || heightUnit == 2 || heightUnit == 3 || heightLength.isZero()) {
                return new SvgBox(-1.0f, -1.0f, -1.0f, -1.0f);
            }
            height = heightLength.floatValue();
        } else {
            SvgBox viewBox = this.mDocument.viewBox;
            // Without a height, the viewBox aspect applies: width 200 with a 100 x 50 viewBox
            // gives height 100. Without a viewBox, the box is square.
            height = viewBox != null ? (viewBox.height * width) / viewBox.width : width;
        }
        return new SvgBox(0.0f, 0.0f, width, height);
    }

    /**
     * Renders into the whole canvas by setting the viewport box to the canvas size.
     */
    public final void renderToCanvas(Canvas canvas) {
        TaskHolder taskHolder = new TaskHolder(15);
        taskHolder.second = new SvgBox(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        new SvgCanvasRenderer(canvas).render(this, taskHolder);
    }

    /**
     * When the options carry no viewport box, a full width x height box is used. Options that were
     * given are copied first, so the caller's holder is left unchanged.
     */
    public final Picture renderPicture(int width, int height, TaskHolder taskHolder) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        if (taskHolder == null || ((SvgBox) taskHolder.second) == null) {
            if (taskHolder == null) {
                taskHolder = new TaskHolder(15);
            } else {
                TaskHolder copy = new TaskHolder(false);
                copy.first = null;
                copy.second = null;
                copy.first = (StyleRules) taskHolder.first;
                copy.second = (SvgBox) taskHolder.second;
                taskHolder = copy;
            }
            taskHolder.second = new SvgBox(0.0f, 0.0f, width, height);
        }
        new SvgCanvasRenderer(canvas).render(this, taskHolder);
        picture.endRecording();
        return picture;
    }

    /**
     * Chooses the picture size in order: the options' viewport box, then the root's width and
     * height when neither uses unit 9, then width or height scaled by the viewBox aspect, else 512
     * x 512. Each size is rounded up, so 99.2 becomes 100.
     */
    public final Picture renderPictureFor(TaskHolder options) {
        SvgBox viewBox = this.mDocument.viewBox;
        if (options != null && ((SvgBox) options.second) != null) {
            SvgBox region = (SvgBox) options.second;
            float width = region.maxX();
            float height = ((SvgBox) options.second).maxY();
            return renderPicture((int) Math.ceil(width), (int) Math.ceil(height), options);
        }
        SvgLength widthLength = this.mDocument.width;
        if (widthLength != null && widthLength.unit != 9) {
            SvgLength heightLength = this.mDocument.height;
            if (heightLength != null && heightLength.unit != 9) {
                float width = this.mDocument.width.floatValue();
                float height = this.mDocument.height.floatValue();
                return renderPicture((int) Math.ceil(width), (int) Math.ceil(height), options);
            }
        }
        if (widthLength != null && viewBox != null) {
            float width = widthLength.floatValue();
            // For example, width 300 with a 600 x 400 viewBox gives height 200.
            float height = (viewBox.height * width) / viewBox.width;
            return renderPicture((int) Math.ceil(width), (int) Math.ceil(height), options);
        }
        SvgLength heightLength = this.mDocument.height;
        if (heightLength != null && viewBox != null) {
            float height = heightLength.floatValue();
            // For example, height 100 with a 400 x 200 viewBox gives width 200.
            float width = (viewBox.width * height) / viewBox.height;
            return renderPicture((int) Math.ceil(width), (int) Math.ceil(height), options);
        }
        return renderPicture(512, 512, options);
    }
}
