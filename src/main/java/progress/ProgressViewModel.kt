package progress

import app.base.BasePresenter
import me.dmdev.rxpm.state

/** A screen whose work shows a progress indicator: [inProgress] is set while it runs (app.cylevan.ActionHandler sets it as the work starts). */
open class ProgressViewModel : BasePresenter() {
    val inProgress = state(false)
}
