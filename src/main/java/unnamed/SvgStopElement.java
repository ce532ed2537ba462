/*
 * An SVG "stop" element with an optional offset; it reports no children and ignores any child
 * added to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SvgStopElement extends SvgElement implements SvgContainer {
    public Float mOffset;

    @Override
    public List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public void visitChild(SvgNode child) {}

    @Override
    public String getTagName() {
        return "stop";
    }
}
