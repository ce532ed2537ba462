package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspending block as the coroutine builders take it: (scope, continuation). */
public interface Function2Type extends Function2<Object, Object, Object> {
}
