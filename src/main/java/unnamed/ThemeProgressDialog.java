package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/** The "applying theme" dialog of the theme store, in its own layout. */
public final class ThemeProgressDialog extends ProgressDialog {
    private final int layout;

    public ThemeProgressDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
