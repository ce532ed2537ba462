package unnamed;

/** Hears that a theme is applied (ThemeApplyActivity then closes). */
public interface ThemeApplyCallback {
    void back(String result);
}
