package unnamed;

/** Marks a handler of a theme apply screen. */
public interface ThemeApplyCallback {
}
