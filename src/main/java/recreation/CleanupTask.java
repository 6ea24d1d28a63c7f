package recreation;

import android.app.Application;

/**
 * Removes the recreation hook from the application once the recreate call is over.
 */
public final class CleanupTask implements Runnable {
    public final Application application;
    public final Recreator.LifecycleHook hook;

    public CleanupTask(Application application, Recreator.LifecycleHook hook) {
        this.application = application;
        this.hook = hook;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(hook);
    }
}
