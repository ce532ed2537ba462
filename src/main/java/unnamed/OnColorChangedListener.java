package unnamed;

/** Told the colour the user picked. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
