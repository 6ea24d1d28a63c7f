package app.support

import javax.inject.Provider

/**
 * The support screen's model (app.jalveno.ComponentSupplier's support component): built from the
 * component's data source (the menu rows), storage, title, topic, read-only flag and tracker.
 */
class SupportPmProvider(
    private val module: SupportModule,
    private val dataSource: Provider<*>,
    private val repository: Provider<*>,
    private val title: Provider<*>,
    private val topic: Provider<*>,
    private val readOnly: Provider<*>,
    private val tracker: Provider<*>,
) : Provider<SupportPm> {
    override fun get() = SupportPm(dataSource.get(), repository.get(), title.get() as String, topic.get()!!, readOnly.get() as Boolean, tracker.get())
}

/** What the support screen shows and uses: its rows' source, storage, title, topic, whether it only shows the topic, and the tracker. */
class SupportPm(
    val rows: Any?,
    val repository: Any?,
    val title: String,
    val topic: Any,
    val isReadOnly: Boolean,
    val tracker: Any?,
)
