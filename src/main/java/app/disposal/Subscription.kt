package app.disposal

/** What a subscription hands to doOnSubscribe, under the name this package's importers use (RxJava's Disposable). */
typealias Subscription = io.reactivex.rxjava3.disposables.Disposable
