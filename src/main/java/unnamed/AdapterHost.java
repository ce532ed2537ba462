package unnamed;

import android.view.LayoutInflater;

/** The screen that lists icon packs with their icons (IconTextAdapter): its inflater. */
public final class AdapterHost {
    public final LayoutInflater inflater;

    public AdapterHost(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
