/*
 * Single-argument mapping function allowed to throw any checked Exception.
 */
package app.functional;

public interface ThrowingFunction<T, R> {

    R apply(T a) throws Exception;
}
