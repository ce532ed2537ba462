package unnamed;

import com.galnerel.edit.studio.MainActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the studio project into file (a folder) on the main thread, as saving sets the title view;
 * the temp copy of the project it replaced (backup) is deleted once saved, then the toast is shown.
 */
public final class SaveConfigCoroutine extends ContinuationImpl implements Function2Type {
    public final File file;
    public final MainActivity activity;
    public final MainActivity context;
    public final NameRef name;
    public final File backup;
    public final int kind;

    public SaveConfigCoroutine(File file, MainActivity activity, MainActivity context, NameRef name, File backup,
            Continuation completion, int kind) {
        super(2, completion);
        this.file = file;
        this.activity = activity;
        this.context = context;
        this.name = name;
        this.backup = backup;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveConfigCoroutine(file, activity, context, name, backup, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((SaveConfigCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.runOnUiThread(() -> {
            if (activity.saveConfig(file)) {
                if (backup != null) {
                    FileUtils.delete(backup);
                }
                new MultiTask(18, context, (String) name.value).run();
            }
        });
        return Unit.INSTANCE;
    }
}
