/*
 * Coroutine body that loads the installed apps list with the application context and publishes it
 * into the state's apps holder. create makes a fresh instance for each start, and invoke runs its
 * body directly and returns Unit.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class LoadInstalledAppsJob extends ContinuationImpl implements Function2Type {
    public final AppsLoadState state;

    public LoadInstalledAppsJob(AppsLoadState appsLoadState, Continuation continuation) {
        super(2, continuation);
        this.state = appsLoadState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInstalledAppsJob(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadInstalledAppsJob appsEff = (LoadInstalledAppsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appsEff.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppsLoadState appEff = this.state;
        // The resume value is checked before any work is done.
        CollectionUtilsBase.checkResult(result);
        try {
            Context context = appEff.context;
            // The application context is used instead of the state's own context.
            Context applicationContext = context.getApplicationContext();
            List apps = CollectionUtilsBase.loadInstalledApps(applicationContext);
            appEff.apps.update(apps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
