/*
 * Any value that can convert itself into an RxJava Maybe.
 */
package app.streams;

public abstract interface MaybeSource<T> {
    public abstract io.reactivex.rxjava3.core.Maybe<T> toMaybe();
}
