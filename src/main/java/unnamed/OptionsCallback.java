package unnamed;

import java.util.List;

/** Receives the options of a customization section once they are loaded. */
public interface OptionsCallback {
    void onOptionsLoaded(List options);
}
