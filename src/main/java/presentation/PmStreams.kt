package presentation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.bindTo

/** Presentation-model helpers under the names the WalletConnect screens call. */

/** An action whose values go to [consumer] while the model lives. */
fun <T : Any> PresentationModel.handle(consumer: Consumer<T>): Action<T> = action { doOnNext(consumer) }

/** Hands a value to the model's action. */
infix fun <T : Any> Action<T>.post(value: T) = accept(value)

/** Same, from the screen's side. */
infix fun <T : Any> Action<T>.set(value: T) = accept(value)

/** Sets the model's state. */
infix fun <T : Any> State<T>.update(value: T) = accept(value)

/** Feeds a view's events (clicks) into the model's action while the screen is bound. */
infix fun <T : Any> Observable<T>.collect(action: Action<T>) = bindTo(action)

/** Hands a value to the model's action, through its consumer (the buy list's row clicks, app.swap2.BuyStateForwarder). */
fun <T : Any> Action<T>.accept(value: T) = consumer.accept(value)
