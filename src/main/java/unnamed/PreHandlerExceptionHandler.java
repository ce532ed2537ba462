/*
 * Context element keyed by DispatcherKey.KEY. Only on API levels 26 and 27, it forwards an
 * uncaught exception to Thread's uncaught-exception pre-handler, found by reflection. The lookup
 * runs once and its result, a Method or null, is cached in a volatile field.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractContextElement implements Service2 {
  private volatile Object preHandler;
  
  public PreHandlerExceptionHandler() {
    super(DispatcherKey.KEY);
    // Storing this marks the cache as not yet filled. Afterwards null means the method was not
    // found, so a failed lookup is never retried.
    this.preHandler = this;
  }
  
  // Looks up Thread.getUncaughtExceptionPreHandler once and caches the result.
  private final Method findPreHandler() {
    Object object = this.preHandler;
    if (object != this)
      return (Method)object; 
    Method method;
    try {
      method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
      // A method that is not both public and static is treated as absent, because it is later
      // invoked with a null receiver.
      if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()))
        method = null;
    } catch (Throwable e) {
      method = null;
    } 
    this.preHandler = method;
    return method;
  }
  
  @Override
  public final void uncaughtException(Throwable paramThrowable) throws IllegalAccessException, InvocationTargetException {
    if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
      Method method = findPreHandler();
      Object object;
      if (method != null) {
        object = method.invoke(null, new Object[0]);
      } else {
        object = null;
      } 
      if (object instanceof Thread.UncaughtExceptionHandler)
        uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)object; 
      if (uncaughtExceptionHandler != null)
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), paramThrowable); 
    } 
  }
}
