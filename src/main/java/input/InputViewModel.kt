package input

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import me.dmdev.rxpm.state

/**
 * A form field's model: whether it shows and its text (app.cylevan.CompositeHandler kind 8); hiding it cancels the
 * work running for it ([subscription]).
 */
open class InputViewModel : BasePresenter() {
    val visible = state(false)
    val text = state("")
    var subscription: Disposable? = null
}
