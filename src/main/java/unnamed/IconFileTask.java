/*
 * Coroutine body with two variants chosen by the variant field. Variant 0 deletes the saved icon
 * config file named by an IconConfig's title. Any other variant lists the image files in a
 * directory as ImageItems and hands them to the view model's callback. create builds a fresh
 * instance of the same variant for a new completion, and invoke creates one and runs invokeSuspend
 * at once, returning Unit. context and argument are stored as Object and cast per variant, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class IconFileTask extends ContinuationImpl implements Function2Type {
    public final Object context;
    public final Object argument;
    public final int variant;

    /**
     * variant 0 expects a Context with an IconConfig; any other value expects a
     * StudioImagesViewModel with a String path.
     */
    public IconFileTask(Object context, Object argument, Continuation completion, int priority) {
        super(2, completion);
        this.variant = priority;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int priority = this.variant;
        Object argument = this.argument;
        Object context = this.context;
        switch (priority) {
            case 0:
                return new IconFileTask((Context) context, (IconConfig) argument, completion, 0);
            default:
                return new IconFileTask((StudioImagesViewModel) context, (String) argument, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int priority = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (priority) {
            case 0:
                ((IconFileTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((IconFileTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int priority = this.variant;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object context = this.context;
        switch (priority) {
            case 0: {
                // Rethrows the failure if the previous step failed.
                ResultKt.throwOnFailure(result);
                File dir;
                // The file is <external files dir>/icon_studio/configs/<title>, so configs with
                // the same title map to the same file.
                File file2 = new File(PathUtils.join(
                        (dir = ((Context) context).getExternalFilesDir(null)) != null ?
                                dir.getAbsolutePath() : null, "/icon_studio/configs"),
                        ((IconConfig) argument).getTitle());
                if (file2.exists()) {
                    FileUtils.delete(file2);
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                StudioImagesViewModel repository = (StudioImagesViewModel) context;
                RepositoryStore store = repository.store;
                String path = (String) argument;
                // Throws if the view model has no store.
                store.getClass();
                File file = new File(path);
                boolean exists = file.exists();
                // The callback receives this empty list when the path is missing, is not a
                // directory, or listFiles returns null.
                Object resultList = kotlin.collections.CollectionsKt.emptyList();
                if (exists && file.isDirectory()) {
                    int index = 0;
                    // ImageFileFilter(0) decides which entries count, and the list keeps the order
                    // listFiles returns.
                    File[] files = file.listFiles(new ImageFileFilter(0));
                    if (files != null) {
                        ArrayList list = new ArrayList((files.length));
                        resultList = list;
                        int length = files.length;
                        while (index < length) {
                            File item = files[index];
                            list.add(new ImageItem(
                                    Objects.requireNonNull(item.getName()),
                                    Objects.requireNonNull(item.getAbsolutePath())));
                            index = index + 1;
                        }
                    }
                }
                // Called on every path, including an empty result, on the coroutine's own thread.
                repository.callback.onSuccess(resultList);
                return unit;
            }
        }
    }
}
