package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied decorations to the preview row of the provider (MainTaskRunnable 8). */
public final class DecoratorHolder {
    public final Context context;
    public final ContentResolver resolver;
    public final AuthorityUris authorities;

    public DecoratorHolder(Context context) {
        this.context = context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
        this.authorities = new AuthorityUris(this.context);
    }
}
