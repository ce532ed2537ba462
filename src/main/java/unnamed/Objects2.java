package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Late-init checks and coroutine starts of the icon studio. */
public final class Objects2 {
    private Objects2() {
    }

    public static void throwUninitialized(String name) {
        CommonUtils.throwUninitialized(name);
    }

    /** Starts block in scope on context; the last argument is unused. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int flags) {
        return CommonUtils.launch(scope, context, block, flags);
    }
}
