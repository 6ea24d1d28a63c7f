/*
 * Connects presentation models to WalletAssetMapper actions. initTransition creates the mapper for
 * a model and, when a transition factory is given, subscribes the factory's stream from a callback
 * on the model's lifecycleStates chained with CreatedStatePredicate. subscribeAction feeds an
 * observable, passed through UiSchedulers.ui(), into the mapper's localeState, while emitValue and
 * emitUnit push into localeState directly. Subscriptions go into the model's lifecycleDisposables
 * or disposables.
 */
package binding

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Observable as o_2
import relays.SerializedHolder
import rxfunctions.DefaultCallbacks
import rxfunctions.ItemConsumer
import rxfunctions.ItemPredicate
import rxobservers.CallbackObserver
import rxoperators.WrappedObservable
import schedulers.UiSchedulers
import app.wallet4.WalletAssetMapper

object BindingHelper {

	/**
	 * Matches only the CREATED lifecycle state; initTransition uses it to time building the
	 * transition.
	 */
	object CreatedStatePredicate : ItemPredicate<PresentationModel.State> {
		override fun test(state: PresentationModel.State): Boolean = state == PresentationModel.State.CREATED
	}

    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> initTransition(pm: PresentationModel, transitionFactory: ((o_2<T>) -> o_2<*>)?): WalletAssetMapper {
        val action = WalletAssetMapper(pm)
        // Without a factory the mapper comes back with no lifecycle subscription at all.
        if (transitionFactory == null) return action

        pm.lifecycleStates.p(CreatedStatePredicate)
            .D(1)
            .a(CallbackObserver(ItemConsumer<PresentationModel.State> {
                // The factory is called here, inside the lifecycle callback, not when
                // initTransition runs, and receives the mapper's param as its input stream.
                val transition = WrappedObservable(transitionFactory(action.param as SerializedHolder<T>))
                val observer = CallbackObserver(DefaultCallbacks.emptyConsumer, DefaultCallbacks.missingErrorHandler)
                transition.a(observer)
                // Disposing lifecycleDisposables ends the transition's subscription.
                pm.lifecycleDisposables.add(observer)
            }, DefaultCallbacks.missingErrorHandler))
        return action
    }

    @JvmStatic
    fun <T> subscribeAction(observable: o_2<T>, action: WalletAssetMapper) {
        val scheduled = observable.v(UiSchedulers.ui())
        // Each value is handed to the mapper's localeState; errors go to missingErrorHandler, not
        // to the action.
        val observer = CallbackObserver(action.localeState, DefaultCallbacks.missingErrorHandler)
        scheduled.a(observer)
        (action.store as PresentationModel).disposables.add(observer)
    }

    @JvmStatic
    fun emitValue(action: WalletAssetMapper, value: Any) {
        action.localeState.accept(value)
    }

    @JvmStatic
    fun emitUnit(unit: Unit, action: WalletAssetMapper) {
        // The unit parameter is ignored and Unit is always pushed, so this matches
        // emitValue(action, Unit).
        action.localeState.accept(Unit)
    }
}
