package unnamed;

/** The widgets' saved choices (BitmapColorUtil's widget_name_, video_widget_name_ keys); mode is read as they are saved. */
public final class WidgetPrefs {
    public static final int mode = 0;

    private WidgetPrefs() {
    }
}
