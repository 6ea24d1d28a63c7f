package app.wallet

import app.base.BasePresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/** The presentation models' actions, as WcRequestPm makes them. */
object BindingHelper {
    /** An action of [pm] whose values go to [consumer] while the model lives; with none, the model reads its stream itself. */
    fun <T : Any> bindState(pm: PresentationModel, consumer: Consumer<T>?): Action<T> =
        pm.action { if (consumer == null) this else doOnNext(consumer) }

    /** An action of [pm] whose stream runs through [chain] (an Observable in, an Observable out) while the model lives (the fee screen's model). */
    fun action(pm: PresentationModel, chain: ((Any?) -> Any?)?): Action<Any> {
        val actionChain: (Observable<Any>.() -> Observable<*>)? = chain?.let { c -> { c(this) as Observable<*> } }
        return pm.action(actionChain)
    }
}

/** A state of the model with no value yet. */
fun <T : Any> PresentationModel.createState(): State<T> = state()

/** A coroutine scope of the model, cancelled when the model is destroyed. */
object EventObserver {
    fun create(pm: BasePresenter): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope -> pm.disposables.add(Disposable.fromAction { scope.cancel() }) }

    /** [create] as the DEX approve model calls it at construction (app.core.ApproveExchangeViewModel): its scope, ended with it. */
    fun register(pm: BasePresenter): CoroutineScope = create(pm)

    /** A command of [pm]: one-off values for its screen (the fee screen's model). */
    fun command(pm: PresentationModel): Command<Any> = pm.command()
}
