package launcher.note10.launcher.widget;

/**
 * One of the launcher's own widgets as the widget picker lists it: its label, icon and preview,
 * the cells it takes and the layout its view is inflated from.
 */
public interface CustomAppWidget {
    int getIcon();

    String getLabel();

    int getMinSpanX();

    int getMinSpanY();

    int getPreviewImage();

    int getResizeMode();

    int getSpanX();

    int getSpanY();

    int getWidgetLayout();
}
