/*
 * Forwards each view call unchanged to one of seven callbacks given at construction; showItems
 * passes the flag before the list.
 */
package app.paging


class PageView<T> (val loadingSink: (Boolean) -> Unit, val errorSink: (Boolean, Throwable?) -> Any?, val emptySink: (Boolean) -> Unit,
    val itemsSink: (Boolean, List<T>) -> Unit, val messageSink: (Throwable) -> Unit, val refreshSink: (Boolean) -> Unit, val appendSink: (Boolean) -> Unit
) {
    fun showItems(data: List<T>, enable: Boolean) {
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
     * setRefreshing feeds appendSink, and setAppending below feeds refreshSink.
     */
    fun setRefreshing(enable: Boolean) {
        appendSink.invoke(enable)
    }

    fun setAppending(enable: Boolean) {
        refreshSink.invoke(enable)
    }
}
