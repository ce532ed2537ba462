/*
 * Function reference whose invoke casts its argument to Throwable, passes it to the receiver's
 * handleError, and always returns the unit instance.
 */
package unnamed;

public final class ErrorHandlerFunction extends FunctionReferenceBase implements Callback {
   public ErrorHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object error) {
      ((AbstractJobHandle)this.receiver).handleError((Throwable)error);
      return UnitValue.INSTANCE;
   }
}
