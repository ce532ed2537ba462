/*
 * An error handler for Kotlin's recursive file copy that answers SKIP to every failure, so the
 * copy continues past the failing file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

/** A failed file of a copy is skipped. */
public final class NoOpCallback implements Function2<File, IOException, OnErrorAction> {
    /**
     * The handler keeps no state, so this one shared object serves every copy.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public OnErrorAction invoke(File file, IOException e) {
        return OnErrorAction.SKIP;
    }
}
