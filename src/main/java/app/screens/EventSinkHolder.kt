package app.screens

/** Where a screen's helpers send the events its screen shows (FilterTabsInvoker's other kinds send a toast to one). */
object EventSinkHolder {
    fun interface EventSink {
        fun send(event: Any)
    }
}
