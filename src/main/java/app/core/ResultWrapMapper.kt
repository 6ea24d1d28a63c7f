package app.core

import app.result.Outcome
import app.result.RequestState
import io.reactivex.rxjava3.functions.Function

object ResultWrapMapper : Function<Outcome<*>, RequestState<*>> {

    /**
     * Success becomes Data and Failure becomes Error; no other variant is handled.
     */
    override fun apply(data: Outcome<*>): RequestState<*> {
        val state: RequestState<*> = when (data) {
            is Outcome.Success -> RequestState.Data(data.value)
            is Outcome.Failure -> RequestState.Error(data.error)
        }
        return state
    }
}
