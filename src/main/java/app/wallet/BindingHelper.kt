package app.wallet

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

/** The presentation models' actions, as WcRequestPm makes them. */
object BindingHelper {
    /** An action of [pm] whose values go to [consumer] while the model lives; with none, the model reads its stream itself. */
    fun <T : Any> bindState(pm: PresentationModel, consumer: Consumer<T>?): Action<T> =
        pm.action { if (consumer == null) this else doOnNext(consumer) }
}

/** A state of the model with no value yet. */
fun <T : Any> PresentationModel.createState(): State<T> = state()

/** A coroutine scope of the model, cancelled when the model is destroyed. */
object EventObserver {
    fun create(pm: BasePresenter): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope -> pm.disposables.add(Disposable.fromAction { scope.cancel() }) }
}
