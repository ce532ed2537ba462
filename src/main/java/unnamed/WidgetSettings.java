package unnamed;

/** The compose widgets' saved name and type (BitmapColorUtil's widget_name_, widget_type_); mode is read as they are saved. */
public final class WidgetSettings {
    public static final int mode = 0;

    private WidgetSettings() {
    }
}
