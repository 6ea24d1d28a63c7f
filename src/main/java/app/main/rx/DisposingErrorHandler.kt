/*
 * Logs the error, then disposes the presenter's current subscription if one is set, ending that
 * stream.
 */
package app.main.rx

import functions.Consumer
import logging.Logger

class DisposingErrorHandler(val presenter: PinController) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.LoggerInstance.e(throwable)
        presenter.subscription?.dispose()
    }
}
