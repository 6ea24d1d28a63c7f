package app.exchange.domain

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/** What keeps a set of rates fresh: its [scheduler] reloads them at a fixed interval (app.core.EventHandler kind 10). */
interface RatesUpdater {
    val scheduler: RatesScheduler
}

/** Loads the rates of the given symbols through [load] now and then every interval; a new schedule replaces the running one. */
class RatesScheduler(private val load: (List<String>) -> Completable) {
    private var running: Disposable? = null

    fun schedule(symbols: List<String>, intervalMs: Long) {
        running?.dispose()
        running = Observable.interval(0L, intervalMs, TimeUnit.MILLISECONDS)
            .concatMapCompletable { load(symbols).onErrorComplete() }
            .subscribe()
    }

    fun cancel() {
        running?.dispose()
        running = null
    }
}
