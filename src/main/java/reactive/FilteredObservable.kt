package reactive

/** The Observable that a filtering step gives (app.factory.WalletStateManager.observeState). */
typealias FilteredObservable<T> = io.reactivex.rxjava3.core.Observable<T>
