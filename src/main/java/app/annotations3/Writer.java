package app.annotations3;

import app.types2.Callable2;

import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a value to an Encoder, described by getSpec().
 */
public interface Writer<T> {
    void write(Encoder dst, Object value);

    Callable2 getSpec();
}
