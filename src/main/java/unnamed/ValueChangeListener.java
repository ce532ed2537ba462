package unnamed;

/** A slider of an icon editor panel moved: key names the slider, value is its position. */
public interface ValueChangeListener {
    void onPropertyChanged(String key, float value);
}
