/*
 * Value wrapper around a UserHandle that compares, hashes and prints as the handle does, so it can
 * serve as a map key. of substitutes the current process's user when given null.
 */
package unnamed;

import android.os.UserHandle;

public final class UserHandleKey {
  public final UserHandle userHandle;
  
  public UserHandleKey(UserHandle paramUserHandle) {
    this.userHandle = paramUserHandle;
  }
  
  public static final UserHandleKey of(UserHandle paramUserHandle) {
    return (paramUserHandle == null) ? current() : new UserHandleKey(paramUserHandle);
  }
  
  public static final UserHandleKey current() {
    return new UserHandleKey(android.os.Process.myUserHandle());
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (!(paramObject instanceof UserHandleKey))
      return false; 
    paramObject = ((UserHandleKey)paramObject).userHandle;
    // Delegates to UserHandle.equals, so two keys for the same user are equal even when they wrap
    // different handle objects.
    return this.userHandle.equals(paramObject);
  }
  
  @Override
  public final int hashCode() {
    return this.userHandle.hashCode();
  }
  
  @Override
  public final String toString() {
    return this.userHandle.toString();
  }
}
