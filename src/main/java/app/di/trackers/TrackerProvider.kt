package app.di.trackers

import app.support.SupportModule
import javax.inject.Provider

/** A support screen's analytics tracker; kind 1 is the app's. */
class TrackerProvider(
    private val module: SupportModule,
    private val trackerProvider: Provider<*>,
    private val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        1 -> trackerProvider.get()
        else -> throw IllegalArgumentException("no tracker of kind $kind")
    }
}
