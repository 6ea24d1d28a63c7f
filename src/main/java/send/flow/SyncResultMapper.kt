/*
 * Chooses the next step from a task result: NoWalletResult continues into balance observation fed
 * to SendFeeMapper, while TaskFailure becomes an error UI state.
 */
package send.flow

import io.noone.androidwallet.R
import app.result.TaskResult
import app.encoding3.CodecException
import ui.UiState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import singles.MappedObservable

class SyncResultMapper<T, R>(val interactor: SendInteractor) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (val syncResult = t as TaskResult) {
            is TaskResult.NoWalletResult -> MappedObservable(
                interactor.balanceRepository.observeBalances(),
                SendFeeMapper(interactor),
            )

            is TaskResult.TaskFailure -> {
                val it = syncResult.error
                // A CodecException is kept and shown with the wallet error text. Any other error
                // is replaced by a new IllegalStateException with the reload text, so its original
                // cause is not passed on.
                if (it is CodecException) Single.just(
                    UiState.Error(
                        it,
                        interactor.resourcesRepository.getString(R.string.error_wallet)
                    )
                )
                else Single.just(
                    UiState.Error(
                        IllegalStateException(),
                        interactor.resourcesRepository.getString(R.string.error_reload)
                    )
                )
            }
        }
    }
}
