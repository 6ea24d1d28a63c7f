package app.network2;

import app.stream.MessageStream;
import java.lang.reflect.Type;

/**
 * Turns a MessageStream into whatever the caller's declared return type needs.
 */
public interface Adapter<T, R> {

    Object adapt(MessageStream call);

    interface AdapterFactory {
        Adapter<Object, Object> create(Type type);
    }
}
