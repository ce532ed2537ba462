/*
 * Exposes a TransformSetImageView's progress float as an android.util.Property. Animators can then
 * read the progress field and write through setProgress, with values boxed as Float.
 */
package unnamed;

import android.util.Property;

import com.welrovan.theme.store.TransformSetImageView;

public final class TransformProgressProperty extends Property {
    @Override // android.util.Property
    public final Object get(Object obj) {
        return Float.valueOf(((TransformSetImageView) obj).progress);
    }

    @Override // android.util.Property
    public final void set(Object setImageView, Object obj) {
        ((TransformSetImageView) setImageView).setProgress(((Float) obj).floatValue());
    }

    public TransformProgressProperty(Class cls, String str) {
        super(cls, str);
    }
}
