package app.annotations3;

import app.types2.Callable2;

import kotlinx.serialization.encoding.Decoder;

/**
 * Reads a value of type T from a Decoder, described by getSpec().
 */
public interface Converter<T> {
    Callable2 getSpec();

    T decode(Decoder data);
}
