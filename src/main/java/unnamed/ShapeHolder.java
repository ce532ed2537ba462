package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon shape to the preview row of the provider (MainTaskRunnable 9). */
public final class ShapeHolder {
    public final Context context;
    public final ContentResolver resolver;
    /** Kind 8 of TaskHolder: the context and the provider's ThemeStore (second). */
    public final TaskHolder task;

    public ShapeHolder(Context context) {
        this.context = context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
        this.task = new TaskHolder(this.context);
    }
}
