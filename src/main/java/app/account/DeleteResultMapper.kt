package app.account

import app.rx3.SendState
import io.reactivex.rxjava3.functions.Function

/** Whether an account deletion went through: its result is the sent state. */
class DeleteResultMapper : Function<SendState, Boolean> {
    override fun apply(state: SendState): Boolean = state is SendState.SuccessState

    companion object {
        @JvmField
        val INSTANCE = DeleteResultMapper()
    }
}
