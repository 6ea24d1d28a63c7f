/*
 * Functional alias of RxJava's Supplier, so it can be written as a lambda.
 */
package app.streams;

import io.reactivex.rxjava3.functions.Supplier;

@FunctionalInterface
public interface Transformer<T> extends Supplier<T> {
}
