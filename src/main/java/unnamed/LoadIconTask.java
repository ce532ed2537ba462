/*
 * Draws one app's icon with the studio's current configuration and hands the bitmap to a list row.
 * create builds a fresh task with the same ref, fragment, app and holder but a new completion, and
 * invoke runs such a copy's invokeSuspend at once. invokeSuspend draws the icon, keeps the bitmap
 * in ref, then posts an IconBitmapLoadJob to the activity's UI thread to show it in holder.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws an app of the icon studio's list with the project being edited, off the main thread, then
 * shows it (IconBitmapLoadJob, on the main thread).
 */
public final class LoadIconTask extends ContinuationImpl implements Function2Type {
    public final NameRef ref;
    public final IconPreviewFragment fragment;
    public final AppEntry app;
    public final IconPreviewViewHolder holder;

    public LoadIconTask(NameRef ref, IconPreviewFragment fragment, AppEntry app, IconPreviewViewHolder holder, Continuation completion) {
        super(2, completion);
        this.ref = ref;
        this.fragment = fragment;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadIconTask(ref, fragment, app, holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((LoadIconTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the incoming result before any drawing starts.
        ResultKt.throwOnFailure(result);
        com.galnerel.edit.studio.MainActivity activity = (com.galnerel.edit.studio.MainActivity) fragment.getActivity();
        // Without an activity the task ends early and leaves ref unset.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        // The icon is sized at 56 dp, turned into pixels with this activity's display metrics.
        Bitmap bitmap = IconStudioRenderer.draw(activity.viewModel.currentConfig.getValue(), app.icon,
                UiUtils.dpToPx(56, activity.getResources().getDisplayMetrics()));
        ref.value = bitmap;
        activity.runOnUiThread(() -> new IconBitmapLoadJob(holder, fragment, app, bitmap, null).invokeSuspend(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
