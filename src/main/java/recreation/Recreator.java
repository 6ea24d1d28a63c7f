package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The platform members that app.wallet.send2.RunnableTask reaches by reflection to recreate an
 * activity below API 28 with its stop queued in order; each is null where the platform lacks it.
 */
public final class Recreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findActivityThreadClass();
    /** Activity.mToken: the token of the activity's window. */
    public static final Field instanceField = findActivityField("mToken");
    /** Activity.mMainThread: the ActivityThread that runs the activity. */
    public static final Field tokenField = findActivityField("mMainThread");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method stopMethod = findThreadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method forceRecreateMethod = findThreadMethod("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, with nine arguments on API 26 and 27 only. */
    public static final Method recreateMethod = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
            ? findThreadMethod("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
            int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private Recreator() {
    }

    private static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findActivityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findThreadMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old activity before the new one starts, when the platform would only stop it later.
     * Returns whether the stop was queued.
     */
    static boolean queueStop(Object recreatingToken, int activityHash, Activity activity) {
        try {
            final Object token = instanceField.get(activity);
            if (token != recreatingToken || activity.hashCode() != activityHash) {
                return false;
            }
            final Object thread = tokenField.get(activity);
            mainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (stopMethod != null) {
                            stopMethod.invoke(thread, token, false, "AppCompat recreation");
                        } else {
                            forceRecreateMethod.invoke(thread, token, false);
                        }
                    } catch (Throwable ignored) {
                        // the platform stops the activity itself later
                    }
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Watches the activity being recreated: once it is destroyed and its successor pauses before
     * it was started, queues its stop.
     */
    public static final class LifecycleHook implements Application.ActivityLifecycleCallbacks {
        /** The token of the activity being recreated, set by {@link TokenSwapTask}. */
        public Object currentlyRecreatingToken;
        private Activity activity;
        private final int activityHash;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public LifecycleHook(Activity activity) {
            this.activity = activity;
            this.activityHash = activity.hashCode();
        }

        @Override
        public void onActivityStarted(Activity started) {
            if (activity == started) {
                this.started = true;
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (activity == destroyed) {
                activity = null;
                this.destroyed = true;
            }
        }

        @Override
        public void onActivityPaused(Activity paused) {
            if (destroyed && !stopQueued && !started
                    && queueStop(currentlyRecreatingToken, activityHash, paused)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
