/*
 * RxJava Predicate whose test is redeclared without a throws clause.
 */
package app.streams;

public interface Filterable<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean test(T t);
}
