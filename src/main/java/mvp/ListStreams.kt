package mvp

import app.dalralix.BrareNiaUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/** The list presenters' streams (assetsearch.ListPresenter) under the names they call them by, as RxPM actions, states and commands. */

/** An input of the model (a picked row's id, a refresh); [onEach] gives the consumer each value runs through while the model lives. */
fun <T : Any> stateOf(pm: PresentationModel, onEach: (() -> Consumer<T>)?): Action<T> =
    pm.action { onEach?.let { doOnNext(it()) } ?: this }

/** What the list dialog shows: its title, column header and rows. */
fun viewStateOf(pm: PresentationModel): State<BrareNiaUiModel> = pm.state()

/** A signal the model sends its dialog (close it, scroll to the top). */
fun createScope(pm: PresentationModel): Command<Unit> = pm.command()

fun <T : Any> changesOf(action: Action<T>): Observable<T> = action.observable

fun <T : Any> changesOf(state: State<T>): Observable<T> = state.observable

fun <T : Any> setStateValue(state: State<T>, value: T) = state.accept(value)
