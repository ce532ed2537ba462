package unnamed;

/** Told how a settings step ended: 1 when it completed. */
public interface AppSettings {
    void onResult(int result);
}
