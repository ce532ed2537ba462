package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Where the icon studio's coroutines run: file work (dispatcher, background) or the main thread. */
public final class DispatcherHolder {
    public static final DispatcherHolder instance = new DispatcherHolder();
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getIO();
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
