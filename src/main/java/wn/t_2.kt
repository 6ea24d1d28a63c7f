package wn

/** RxJava's SingleOnErrorReturn under its short name (app.exchange.ui.WalletFlowMapper): (source, value supplier, value). */
typealias t_2<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
