package app.paging

import app.fee.ActionDispatcher2
import app.fee.MultiActionHandler
import app.fee.TransferDispatcher
import app.inbox2.AssetListUpdater
import app.inbox2.ErrorHandler
import app.inbox2.ThrowableStackTracePrinter
import app.garralin.UiUpdateFunction

/**
 * Thin adapter from loader callbacks to UI sinks; each method forwards one flag or value.
 */
class PageView<T> (val loadingSink: UiUpdateFunction, val errorSink: ErrorHandler, val emptySink: MultiActionHandler,
    val itemsSink: AssetListUpdater, val messageSink: ThrowableStackTracePrinter, val refreshSink: ActionDispatcher2, val appendSink: TransferDispatcher
) {
    fun showItems(data: List<T>, enable: Boolean) {
        // The enable flag comes first here, ahead of the list, matching the sink's parameter
        // order.
        itemsSink.invoke(enable, data)
    }

    fun showError(enable: Boolean, error: Throwable?) {
        errorSink.invoke(enable, error)
    }

    fun setLoading(enable: Boolean) {
        loadingSink.invoke(enable)
    }

    fun setEmpty(enable: Boolean) {
        emptySink.invoke(enable)
    }

    fun showErrorMessage(error: Throwable) {
        messageSink.invoke(error)
    }

    /**
     * setRefreshing drives appendSink and setAppending drives refreshSink, so the sink names are
     * crossed relative to these method names.
     */
    fun setRefreshing(enable: Boolean) {
        appendSink.invoke(enable)
    }

    fun setAppending(enable: Boolean) {
        refreshSink.invoke(enable)
    }
}
