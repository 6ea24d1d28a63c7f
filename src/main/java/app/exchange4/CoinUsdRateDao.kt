package app.exchange4

import fees.FeeOption
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the fee list on hand again when the fee button asks for a refresh (ErrorEventObserver, WalletError.Refresh):
 * the fee of the level the form holds is picked, else the first one, and its estimate is stored.
 */
class CoinUsdRateDao(private val viewModel: AmountSendPresenter) : Consumer<List<FeeOption>> {
    override fun accept(fees: List<FeeOption>) {
        val fee = fees.find { it.level == viewModel.sendStore.feeLevel.value } ?: fees.firstOrNull() ?: return
        viewModel.sendStore.selectFee(fee)
        viewModel.sendStore.amountState.accept(fee.estimate)
    }
}

/** Logs a failed fee refresh (ErrorEventObserver); the form keeps what it shows. */
class FeeRefreshErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error, "fee refresh failed")
    }

    companion object {
        @JvmField
        val instance = FeeRefreshErrorConsumer()
    }
}
