/*
 * Joins writing and reading of one value type into a single contract.
 */
package app.annotations3;

public interface Codec<T> extends Writer<T>, Converter<T> {
}
