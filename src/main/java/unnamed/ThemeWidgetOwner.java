package unnamed;

/** The owner of a theme widget (the widget that a theme event is about). */
public interface ThemeWidgetOwner {
}
