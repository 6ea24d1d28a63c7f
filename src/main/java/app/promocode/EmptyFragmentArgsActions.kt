package app.promocode

import app.event.UiEvent
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import java.util.WeakHashMap

private val clickActions = WeakHashMap<EmptyFragmentArgs, Action<Unit>>()

/**
 * The done button's clicks of the promo-code confirmation (PromocodeAcceptedScreen): each closes the screen
 * (UiEvent.Back). One action a model, made when the screen first binds it and dropped when the model is
 * destroyed (the action holds its model, so the weak key alone never clears).
 */
val EmptyFragmentArgs.clickAction: Action<Unit>
    get() = synchronized(clickActions) {
        clickActions.getOrPut(this) {
            lifecycleObservable.filter { it == PresentationModel.Lifecycle.DESTROYED }
                .subscribe { synchronized(clickActions) { clickActions.remove(this) } }
            action { doOnNext { uiEvents.accept(UiEvent.Back) } }
        }
    }
