package app.functions;

/** RxJava's Function4 under the name this package's importers implement it by. */
public interface FourArgFunction<T1, T2, T3, T4, R> extends io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
}
