package app.functions;

/** RxJava's Function under the name this package's importers implement it by. */
public interface ValueFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
