package app.annotations3;

import app.types2.Callable2;

import output.OutputSink;

/**
 * Writes a value to an OutputSink, described by getSpec().
 */
public interface Writer<T> {
    void write(OutputSink dst, Object value);

    Callable2 getSpec();
}
