package security.setup;

import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The static fields of Firebase's ExecutorsRegistrar that the first commit's merged code reads. They
 * are package-private in the served firebase-common, so they are reached by reflection under their
 * real names; reading one also runs the registrar's static initialisation, as the plain read did.
 */
public final class ExecutorsRegistrarFields {
    private ExecutorsRegistrarFields() {
    }

    /** BG_EXECUTOR: the background executor, made on first use. */
    public static Lazy<ScheduledExecutorService> bgExecutor() {
        return staticLazy("BG_EXECUTOR");
    }

    /** LITE_EXECUTOR: the executor for light work, made on first use. */
    public static Lazy<ScheduledExecutorService> liteExecutor() {
        return staticLazy("LITE_EXECUTOR");
    }

    @SuppressWarnings("unchecked")
    private static Lazy<ScheduledExecutorService> staticLazy(String name) {
        try {
            Field field = ExecutorsRegistrar.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Lazy<ScheduledExecutorService>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
