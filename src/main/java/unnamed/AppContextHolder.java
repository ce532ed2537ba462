package unnamed;

import android.app.Application;

/** The application, kept for the tasks that run without an activity. */
public final class AppContextHolder {
    public static Application application;
}
