package transfer

import signing.SignRequest

/** A send in progress: the [executor] that runs its sign requests (app.bits.CompositeHandler kind 1). */
class SendContext(val executor: Executor) {

    /** Runs a sign request; its result is the signed request. */
    fun interface Executor {
        fun execute(request: SignRequest): Any?
    }
}
