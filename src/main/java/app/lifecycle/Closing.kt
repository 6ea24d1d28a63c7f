package app.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

/** Ends [handle] (a running subscription) if there is one; app.asset2.SyncProgressConsumer closes the asset screen's sync watch with it. */
fun close(handle: Disposable?) {
    if (handle != null && !handle.isDisposed) handle.dispose()
}
