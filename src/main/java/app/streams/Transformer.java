package app.streams;

import rxfunctions.Supplier;

/**
 * A supplier of T, marked as a functional interface.
 */
@FunctionalInterface
public interface Transformer<T> extends Supplier<T> {
}
