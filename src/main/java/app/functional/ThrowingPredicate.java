/*
 * Single-argument boolean test allowed to throw any checked Exception.
 */
package app.functional;

public interface ThrowingPredicate<T> {

    boolean test(T a) throws Exception;
}
