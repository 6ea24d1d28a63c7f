package security.setup;

import com.google.firebase.FirebaseCommonRegistrar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The private static methods of Firebase's FirebaseCommonRegistrar that the first commit's merged code calls
 * (app.erc20.send.MultiServiceRegistrar); the served firebase-common keeps them private, so they are reached by
 * reflection under their real names.
 */
public final class FirebaseCommonRegistrarMethods {
    private FirebaseCommonRegistrarMethods() {
    }

    /** safeValue: the value as a user-agent entry may hold it. */
    public static String safeValue(String value) {
        try {
            Method method = FirebaseCommonRegistrar.class.getDeclaredMethod("safeValue", String.class);
            method.setAccessible(true);
            return (String) method.invoke(null, value);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
