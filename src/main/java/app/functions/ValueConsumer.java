package app.functions;

/** RxJava's Consumer under the name this package's importers implement it by. */
public interface ValueConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
