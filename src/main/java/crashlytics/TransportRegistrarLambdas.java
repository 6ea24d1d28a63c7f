package crashlytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.datatransport.TransportRegistrar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The component factories of datatransport's TransportRegistrar, which the served firebase-datatransport keeps as
 * private static lambda$getComponents$N methods (0: the plain TransportFactory, 1: the legacy backend's, 2: the CCT
 * backend's): reached by reflection under their real names.
 */
final class TransportRegistrarLambdas {
    private TransportRegistrarLambdas() {
    }

    static Object create(int index, ComponentContainer container) {
        try {
            Method lambda = TransportRegistrar.class.getDeclaredMethod("lambda$getComponents$" + index, ComponentContainer.class);
            lambda.setAccessible(true);
            return lambda.invoke(null, container);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
