/*
 * Two-argument boolean test allowed to throw any checked Exception.
 */
package app.functional;

public interface ThrowingBiPredicate<T1, T2> {

    boolean test(T1 a, T2 b) throws Exception;
}
