/*
 * Packs several unrelated Runnable actions into one class. The constructor stores a target and a
 * kind, and run() casts the target to the type that kind expects before acting on it. Kind 0
 * cancels a scheduled future with interruption and kind 1 invokes a Kotlin function. Kind 2 syncs
 * app locales with the platform locale service on API 33 and later, kind 3 recreates an activity
 * (on older APIs through reflective hooks), and any other kind reports a camera access priority
 * change. A target of the wrong type for its kind fails with ClassCastException.
 */
package app.wallet.send2;

import camera.CameraAccess;

import delegates.DelegateHolder;
import delegates.LocaleUtils;

import locales.LocaleSet;
import locales.PlatformCheck;
import locales.PlatformLocales;

import recreation.CleanupTask;
import recreation.Recreator;
import recreation.TokenSwapTask;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs one of several small actions on the target, selected by {@code kind}.
 */
public final class RunnableTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Cancels with interruption; TimeoutFuture uses this to stop its pending timeout once
            // the result completes.
            case 0:
                ((ScheduledFuture) target).cancel(true);
                break;
            case 1:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = (Context) target;
                    ComponentName component = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager's enabled state, so the locale work runs only until the
                    // holder component has been enabled once.
                    if (context.getPackageManager().getComponentEnabledSetting(component) != 1) {
                        LocaleSet locales;
                        if (PlatformCheck.isSupported()) {
                            // Uses the locale service of the first delegate that still has a context.
                            Object localeManager = null;
                            Iterator<WeakReference<DelegateHolder>> iterator = DelegateHolder.activeDelegates.iterator();
                            while (iterator.hasNext()) {
                                DelegateHolder delegate = iterator.next().get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.getContext();
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            // With no usable delegate context the set is empty, which leads to the
                            // stored-tag path below.
                            if (localeManager != null) {
                                LocaleList list = DelegateHolder.LocaleApi.getLocales(localeManager);
                                locales = new LocaleSet(new PlatformLocales(list));
                            } else {
                                locales = LocaleSet.EMPTY;
                            }
                        } else {
                            locales = DelegateHolder.defaultLocales;
                            if (locales == null) {
                                locales = LocaleSet.EMPTY;
                            }
                        }

                        // Only an empty platform locale list is overwritten, using the tag read
                        // from the context, so locales already chosen stay in place.
                        if (locales.wrapper.list.isEmpty()) {
                            String tag = LocaleUtils.tagOf(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                DelegateHolder.LocaleApi.setLocales(localeService, DelegateHolder.LocaleTag.forTag(tag));
                            }
                        }

                        // Enables the component with flag 1, don't-kill-app, which also stops this
                        // branch from running again.
                        context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
                    }
                }

                // Set on every API level, even when nothing above ran.
                DelegateHolder.localeConfigChecked = true;
                break;
            case 3:
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // API 28 and later recreate directly, without the reflective path.
                    if (sdk >= 28) {
                        Class<?> threadClass = Recreator.activityThreadClass;
                        activity.recreate();
                        break;
                    }
                    Class<?> threadClass = Recreator.activityThreadClass;
                    boolean isOreo = sdk == 26 || sdk == 27;
                    Method recreateMethod = Recreator.recreateMethod;

                    // Reflection is tried only if, on API 26 and 27, the recreate method was
                    // found, and if a stop or force-recreate method was found; otherwise, or if
                    // either reflected value is null, the activity is recreated plainly below.
                    if ((!isOreo || recreateMethod != null)
                            && (Recreator.stopMethod != null || Recreator.forceRecreateMethod != null)) {
                        try {
                            Object token = Recreator.instanceField.get(activity);
                            if (token != null) {
                                Object thread = Recreator.tokenField.get(activity);
                                if (thread != null) {
                                    final Application application = activity.getApplication();
                                    // The hook is registered and the token swap task is posted to
                                    // the main handler before recreating; cleanup is posted in
                                    // finally so it is queued even if recreation throws.
                                    final Recreator.LifecycleHook hook = new Recreator.LifecycleHook(activity);
                                    application.registerActivityLifecycleCallbacks(hook);
                                    Handler handler = Recreator.mainHandler;
                                    handler.post(new TokenSwapTask(hook, token));
                                    try {
                                        // On API 26 and 27 the reflected method is invoked on the
                                        // thread value with the token and fixed remaining
                                        // arguments.
                                        if (isOreo) {
                                            recreateMethod.invoke(thread, token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new CleanupTask(application, hook));
                                    }
                                    // Returning skips the plain recreate below.
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                            // falls back to a plain recreate below
                        }
                    }

                    // Reached when the reflective path was not possible or threw, including when
                    // the recreate call inside it threw.
                    activity.recreate();
                }
                break;
            // Any kind other than 0 to 3 treats the target as a camera availability wrapper.
            default:
                ((CameraAccess.AvailabilityWrapper) target).callback.onCameraAccessPrioritiesChanged();
                break;
        }
    }
}
