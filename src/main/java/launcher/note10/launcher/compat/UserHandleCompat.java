package launcher.note10.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/** A user of the device, as the launcher's compat layer hands it on. */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    /** The user this process runs as. */
    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public UserHandle getUser() {
        return mUser;
    }
}
