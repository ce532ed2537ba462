/*
 * Coroutine body that delivers an already-loaded icon bitmap to a preview list cell. It caches the
 * bitmap in the fragment's icon map and shows it only if the cell still belongs to the same app
 * entry. create copies the captured holder, fragment, entry and bitmap into a fresh instance for
 * each start, and invoke runs that instance's body straight through because the body never
 * suspends.
 */
package unnamed;

import android.graphics.Bitmap;

import launcher.note10.launcher.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class IconBitmapLoadJob extends ContinuationImpl implements Function2Type {
    public final Bitmap bitmap;
    public final IconPreviewFragment cache;
    public final AppEntry key;
    public final IconPreviewViewHolder holder;

    public IconBitmapLoadJob(IconPreviewViewHolder iconPreviewViewHolder, IconPreviewFragment iconPreviewFragment, AppEntry appInfo, Bitmap bitmap,
                             Continuation continuation) {
        super(2, continuation);
        this.holder = iconPreviewViewHolder;
        this.cache = iconPreviewFragment;
        this.key = appInfo;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconBitmapLoadJob(this.holder, this.cache, this.key, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IconBitmapLoadJob iconBitmapLoadJob = (IconBitmapLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned directly, since the body
        // finishes without suspending.
        iconBitmapLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before any view work.
        ResultKt.throwOnFailure(obj);
        // If the image view is detached, the bitmap is neither cached nor shown.
        if (this.holder.binding.imageView.isAttachedToWindow()) {
            // The cache is filled even when the cell has since been rebound to another entry.
            this.cache.iconMap.put(this.key, this.bitmap);
            // only show the bitmap if the view is still bound to this entry
            if (CommonUtils.areEqual(this.holder.binding.getRoot().getTag(R.id.tag_job), this.key)) {
                this.holder.binding.imageView.setImageBitmap(this.bitmap);
            }
        }
        return Unit.INSTANCE;
    }
}
