package app.network2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Two-way mapping between a Message and a typed value; only the decoding direction declares
 * IOException.
 */
public interface Converter<T> {

    T fromMessage(Message message) throws IOException;

    Message toMessage(T value);

    /**
     * Builds a converter for a reflected type and its annotations.
     */
    interface Factory {
        Converter<?> create(Type type, Annotation[] annotations);
    }
}
