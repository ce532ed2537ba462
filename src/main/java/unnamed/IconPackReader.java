/*
 * Reads an installed icon pack's XML lists through the pack's own Resources. load must run first
 * to set packageName and resources. parse then fills drawableList in document order and
 * appFilterMap from appfilter. Calling parse before load fails inside xml on the null resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An installed icon pack's lists: drawable.xml gives its icons in order ("<>title" for a category
 * heading), appfilter.xml which icon stands for which component ("ComponentInfo{pkg/cls}").
 */
public final class IconPackReader {
    public Resources resources;
    public String packageName;
    /**
     * Cleared at the start of each parse, so parsing twice does not repeat entries.
     */
    public final ArrayList<String> drawableList = new ArrayList<>();
    /**
     * Null when the pack has no appfilter.xml. Empty when the file exists but has no item with
     * both attributes. A component listed twice keeps its last drawable.
     */
    public HashMap<String, String> appFilterMap;

    /** Resolves the pack's resources; throws when it is not installed. */
    public void load(Context context, String packageName) throws Exception {
        this.packageName = packageName;
        this.resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    /** Reads drawable.xml and appfilter.xml (each may be missing). */
    public void parse() throws Exception {
        drawableList.clear();
        XmlResourceParser drawables = xml("drawable");
        if (drawables != null) {
            for (int event = drawables.getEventType(); event != XmlPullParser.END_DOCUMENT; event = drawables.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // A category becomes one entry prefixed with "<>"; without a title attribute it
                // reads "<>null". Items lacking a drawable attribute are skipped.
                if ("category".equals(drawables.getName())) {
                    drawableList.add("<>" + drawables.getAttributeValue(null, "title"));
                } else if ("item".equals(drawables.getName()) && drawables.getAttributeValue(null, "drawable") != null) {
                    drawableList.add(drawables.getAttributeValue(null, "drawable"));
                }
            }
            drawables.close();
        }
        // Reset before reading, so a pack without appfilter.xml leaves null rather than the
        // previous pack's map.
        appFilterMap = null;
        XmlResourceParser filter = xml("appfilter");
        if (filter != null) {
            appFilterMap = new HashMap<>();
            for (int event = filter.getEventType(); event != XmlPullParser.END_DOCUMENT; event = filter.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(filter.getName())) {
                    String component = filter.getAttributeValue(null, "component");
                    String drawable = filter.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        appFilterMap.put(component, drawable);
                    }
                }
            }
            filter.close();
        }
    }

    private XmlResourceParser xml(String name) {
        // getIdentifier returns 0 for a missing resource, which becomes null here, so each list is
        // optional.
        int id = resources.getIdentifier(name, "xml", packageName);
        return id == 0 ? null : resources.getXml(id);
    }
}
