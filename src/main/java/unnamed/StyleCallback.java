package unnamed;

/** Hears which corner style (its preview drawable) was tapped in CornerStyleAdapter. */
public interface StyleCallback {
    void onStyleSelected(int style);
}
