package app.exchange4

import io.noone.androidwallet.R
import app.wallet.error.WalletError
import app.wallet.send.ButtonLabel.Text
import app.rx.ObservableUtil

/**
 * Maps wallet errors to button labels, or to a fee reload on Refresh.
 */
class ErrorEventObserver<T>(
    private val viewModel: AmountSendPresenter
) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(error: T) {

        when (error) {
            // Locked sets only the fee-loading label.
            WalletError.Locked -> {
                viewModel.feeLoadingRelay.accept(Text(viewModel.resources.getString(R.string.wallet_locked_error_button)))
            }

            // NoWallet shows the locked label and the refresh label together.
            WalletError.NoWallet -> {
                viewModel.feeLoadingRelay.accept(Text(viewModel.resources.getString(R.string.wallet_locked_error_button)))
                viewModel.feeErrorRelay.accept(Text(viewModel.resources.getString(R.string.refresh)))
            }

            // Timeout offers refresh only on the fee-error button.
            WalletError.Timeout -> {
                viewModel.feeErrorRelay.accept(Text(viewModel.resources.getString(R.string.refresh)))
            }

            WalletError.Refresh -> {
                // Observes the fee list on the main thread and passes each value to
                // CoinUsdRateDao.
                val fees = viewModel.recipientsRelay
                val disposable = vn.n_2(ObservableUtil.observe(fees, fees))
                    .observeOnMainSingle()
                    .m(
                        CoinUsdRateDao(viewModel),
                        FeeRefreshErrorConsumer.instance
                    )
                // Kept in the presenter's disposables so the subscription is disposed along with
                // them.
                viewModel.disposables.b(disposable)
            }

            else -> throw NoWhenBranchMatchedException()

        }
    }
}
