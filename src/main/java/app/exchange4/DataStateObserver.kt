/*
 * Handles a fee-loading EVM result: it clears link messages from the presenter's status list, then
 * either publishes the fees and selects one or passes the failure to the presenter.
 */
package app.exchange4

import app.alerts2.Fee
import app.fee.FeeLevel
import result.EvmResult
import app.wallet.send.StatusMessage

class DataStateObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {

    override fun accept(result: T) {
        val data = result as EvmResult<*>

        viewModel.stateListRelay.accept(
            (viewModel.stateListRelay.e.get() ?: emptyList()).filterNot {
                it is StatusMessage.LinkText
            }
        )

        when (data) {
            is EvmResult.EvmSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val fees = data.value as List<Fee>
                viewModel.eventRelay.accept(fees)
                // Prefers FAST, then OPTIMAL, then REGULAR, else the first fee; e.g. [REGULAR,
                // OPTIMAL] picks OPTIMAL, and an empty list throws.
                val fast = fees.find { it.level == FeeLevel.FAST }
                    ?: fees.find { it.level == FeeLevel.OPTIMAL }
                    ?: fees.find { it.level == FeeLevel.REGULAR }
                    ?: fees.firstOrNull()!!
                viewModel.sendStore.selectFee(fast)
                // The chosen fee's estimate also becomes the amount state.
                viewModel.sendStore.amountState.accept(fast.estimate)
            }

            is EvmResult.EvmFailure -> {
                viewModel.handleError(data.error)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
