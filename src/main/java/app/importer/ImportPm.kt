package app.importer

import app.base.BasePresenter
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/** The import screen's model (app.core.EventHandler kind 5 resets and clears the form, then shows the loader). */
open class ImportPm : BasePresenter() {
    val resetCommand = command<Unit>()
    val clearCommand = command<Unit>()
    val loading = state(false)
}
