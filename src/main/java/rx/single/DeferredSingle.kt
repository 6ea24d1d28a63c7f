package rx.single

/** RxJava's single that runs its callable only when subscribed, under the name app.wallet.sync.WalletAssetsUseCase uses. */
typealias DeferredSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<T>
