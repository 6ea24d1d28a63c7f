package app.annotations3;

import app.types2.Callable2;

import input.ByteSource;

/**
 * Reads a value of type T from a ByteSource, described by getSpec().
 */
public interface Converter<T> {
    Callable2 getSpec();

    T decode(ByteSource data);
}
