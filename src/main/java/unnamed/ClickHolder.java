package unnamed;

import android.view.View;

/** Holds the view whose click another control passes on. */
public class ClickHolder {
    public View view;
}
