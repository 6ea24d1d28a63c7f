/*
 * Holds one observable value for a presentation model. The model-based constructor stores the
 * model and equality policy, seeds a StateHolder with initialValue when one is given, and wraps
 * the holder in a SerializedHolder. values() reads that wrapper, deduplicated through a
 * RequestHandler when a policy is set, while requireValue() reads the holder's valueRef directly.
 */
package binding

import payment.RequestHandler
import relays.SerializedHolder
import relays.StateHolder
import rxoperators.DistinctObservable
import rxoperators.ReadOnlyObservable
import rxoperators.UpstreamObservable
import app.solana.util.SolanaFormatException

class MutableFeeState {
    // The same four fields also carry the (type, message, stackTrace, cause) form.
    @JvmField val pm: Any?
    @JvmField val policy: Any?
    @JvmField val state: Any?
    @JvmField val stateFlow: Any?

    constructor(type: String?, message: String?, stackTrace: Array<StackTraceElement>?, cause: MutableFeeState?) {
        pm = type
        policy = message
        state = stackTrace
        stateFlow = cause
    }

    constructor(pm: PresentationModel, initialValue: Any?, policy: EqualityChecker<*>?) {
        this.pm = pm
        this.policy = policy
        val holder: StateHolder<Any> = if (initialValue != null) StateHolder.withValue(initialValue)
                                            else StateHolder()
        state = holder
        stateFlow = SerializedHolder(holder)
    }

    @Suppress("UNCHECKED_CAST")
    fun values(): UpstreamObservable<Any> {
        val flow = this.stateFlow as SerializedHolder<Any>
        // A null policy, as from createStateHolder(pm, policy = null), makes values() return a
        // read-only view with no distinct check.
        val checker = this.policy as EqualityChecker<*>?
        return if (checker != null) DistinctObservable(flow, RequestHandler(checker, 5)) else ReadOnlyObservable(flow)
    }

    /**
     * Throws when the holder was built without initialValue and nothing has been set since.
     */
    fun requireValue(): Any =
        (state as StateHolder<*>).valueRef.get()
            ?: throw SolanaFormatException("The State has no value yet. Use valueOrNull() or pass initialValue to the constructor.")
}
