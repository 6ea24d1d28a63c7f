package app.rx

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes a subscription that may not exist (yet) or may already be disposed (the swap screen's pending requests). */
fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}
