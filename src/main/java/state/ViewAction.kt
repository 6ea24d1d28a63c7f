package state

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * An input of an mvvm screen's model (app.swap2.SwapViewModel's clicks, typed amount, selections): the screen sends
 * values ([Actions.send]), the model reads them through [observable], run through the chain it was made with.
 */
class ViewAction internal constructor(private val chain: ((Observable<Any>) -> Observable<*>)?) {
    private val relay = PublishRelay.create<Any>()

    fun accept(value: Any) = relay.accept(value)

    @Suppress("UNCHECKED_CAST")
    val observable: Observable<Any>
        get() = (chain?.invoke(relay) ?: relay) as Observable<Any>
}

/** Makes and feeds a model's inputs. */
object Actions {
    /** A new input of [owner], its values run through [chain] when one is given. */
    @JvmStatic
    fun create(owner: Any, chain: ((Observable<Any>) -> Observable<*>)?): ViewAction = ViewAction(chain)

    /** Sends [value] to [action], as the screen does on a click. */
    @JvmStatic
    fun send(value: Any, action: ViewAction) = action.accept(value)
}
