package events

/**
 * RxJava's Disposable under the name the merged Litecoin handlers give it: the subscription a stream hands to its
 * subscribe callback (app.wallet.litecoin.LitecoinActionHandler kind 13).
 */
typealias EventItem = io.reactivex.rxjava3.disposables.Disposable
