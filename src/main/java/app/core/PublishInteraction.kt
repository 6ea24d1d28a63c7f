package app.core

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action

/** A click action of the model, its clicks run through [chain] when one is given. */
fun PresentationModel.publishInteraction(chain: (Observable<Unit>.() -> Observable<*>)?): Action<Unit> = action(chain)
