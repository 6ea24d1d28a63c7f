package app.config

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for the clear-action stream; any error ends that stream without a trace.
 */
internal object ConfigSaveErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
