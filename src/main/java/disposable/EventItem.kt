package disposable

/**
 * RxJava's Disposable under the name the merged handlers give it: the subscription a stream hands to its
 * subscribe callback (app.factory.WalletStateManager.subscription, app.exchange.ExchangeHandler kind 3).
 */
typealias EventItem = io.reactivex.rxjava3.disposables.Disposable
