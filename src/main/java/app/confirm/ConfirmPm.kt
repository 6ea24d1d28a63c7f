package app.confirm

import app.base.BasePresenter
import me.dmdev.rxpm.command

/** A confirm screen's model: [closeCommand] closes the screen (app.core.EventHandler kind 3). */
open class ConfirmPm : BasePresenter() {
    val closeCommand = command<Unit>()
}
