package app.transaction.preview

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action

/**
 * An action of the model whose values go through [chain] while the model lives (RxPM's action with a chain), as
 * TransactionPreviewPm builds its click and state actions from the merged steps.
 */
infix fun PresentationModel.bindTo(chain: (Any?) -> Any?): Action<Unit> = action { chain(this) as Observable<*> }

/** The same, for a step written as an Rx function. */
infix fun PresentationModel.bindTo(chain: Function<Any, Any>): Action<Unit> = action { chain.apply(this) as Observable<*> }
