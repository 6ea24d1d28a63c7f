/*
 * Binds a MutableFeeState to a callback. collectFlow takes the state's values(), passes them
 * through UiSchedulers.ui() and a ViewStateGate over the model's viewStates, feeds them to the
 * lambda and registers the subscription in the model's disposables. createStateHolder builds the
 * state.
 */
package binding

import gating.ViewStateGate
import rxfunctions.DefaultCallbacks
import rxfunctions.ItemConsumer
import rxobservers.CallbackObserver
import rxoperators.GatedObservable
import schedulers.UiSchedulers

object FlowCollector2 {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> collectFlow(s: MutableFeeState, l: (T) -> Unit) {
        val scheduled = s.values().v(UiSchedulers.ui())
        val pm = s.pm as PresentationModel
        val gated = GatedObservable(scheduled, ViewStateGate(pm.viewStates))
        val observer = CallbackObserver(ItemConsumer<Any> { l(it as T) }, DefaultCallbacks.missingErrorHandler)
        gated.a(observer)
        pm.disposables.add(observer)
    }

    /**
     * By default the state starts empty and uses EqualsPolicy; passing null as policy makes
     * values() skip the distinct step.
     */
    @JvmStatic
    fun <T> createStateHolder(pm: PresentationModel, initialValue: T? = null, policy: EqualityChecker<*>? = EqualsPolicy): MutableFeeState {
        return MutableFeeState(pm, initialValue, policy)
    }
}
