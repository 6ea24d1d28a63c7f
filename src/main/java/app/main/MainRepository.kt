package app.main

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Holds the main screen's running subscriptions; app.exchange.CallbackDispatcher's default consumer branch clears them. */
class MainRepository {
    val subscriptions = CompositeDisposable()
}
