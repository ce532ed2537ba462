package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** A free-style layout whose slots the user placed (customPattern: each slot's offset in cells). */
public abstract class FreeStyleAdapter extends AdapterBase {
    public ArrayList<FloatPoint> customPattern;

    public FreeStyleAdapter(Context context) {
        super(context);
    }
}
