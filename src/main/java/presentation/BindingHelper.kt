package presentation

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action

/** The transaction details models' actions (app.ui.txdetails.JalvenoTxDetailsPm, PurchaseTxDetailsPm). */
object BindingHelper {
    /** An action of [pm] whose stream runs through [chain] while the model lives; with none, clicks reach the action and start no work. */
    @JvmStatic
    fun <T : Any> createAction(pm: PresentationModel, chain: ((Observable<T>) -> Observable<*>)?): Action<T> =
        pm.action(chain?.let { c -> { c(this) } })

    /** [createAction] under the name the transaction details' shared model makes its inputs by (app.ui.txdetails.BaseTxDetailsPm). */
    @JvmStatic
    fun <T : Any> bind(pm: PresentationModel, chain: ((Observable<T>) -> Observable<*>)?): Action<T> = createAction(pm, chain)
}
