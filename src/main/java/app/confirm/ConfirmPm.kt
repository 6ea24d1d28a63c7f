package app.confirm

import app.base.BasePresenter
import me.dmdev.rxpm.command

/** A confirm screen's model: [closeCommand] closes the screen (app.core.EventHandler kind 3). */
open class ConfirmPm : BasePresenter() {
    val closeCommand = command<Unit>()

    /** The user confirmed (app.ui.LimitsClickListener kind 1); a confirm screen's model adds what it confirms. */
    open fun confirm() {}
}
