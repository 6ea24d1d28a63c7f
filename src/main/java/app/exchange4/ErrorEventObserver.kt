/*
 * Maps a wallet error to button labels on the presenter's fee relays, and Refresh instead reads
 * the fee list once.
 */
package app.exchange4

import io.noone.androidwallet.R
import app.wallet.error.WalletError
import app.wallet.send.ButtonLabel.Text
import app.rx.ObservableUtil
import app.bundle.observeOnMainSingle

class ErrorEventObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {

    override fun accept(error: T) {

        // Matches by equality against the WalletError values, and any other value throws
        // NoWhenBranchMatchedException.
        when (error) {
            WalletError.Locked -> {
                viewModel.feeLoadingRelay.accept(Text(viewModel.resources.getString(R.string.wallet_locked_error_button)))
            }

            // NoWallet sets both the locked label and a refresh label on the error relay.
            WalletError.NoWallet -> {
                viewModel.feeLoadingRelay.accept(Text(viewModel.resources.getString(R.string.wallet_locked_error_button)))
                viewModel.feeErrorRelay.accept(Text(viewModel.resources.getString(R.string.refresh)))
            }

            WalletError.Timeout -> {
                viewModel.feeErrorRelay.accept(Text(viewModel.resources.getString(R.string.refresh)))
            }

            WalletError.Refresh -> {
                val fees = viewModel.eventRelay
                // Reads a single fee-list emission on the main thread, and the disposable joins
                // the presenter's disposables.
                val disposable = ObservableUtil.observe(fees, fees).firstOrError()
                    .observeOnMainSingle()
                    .subscribe(
                        CoinUsdRateDao(viewModel),
                        FeeRefreshErrorConsumer.instance
                    )
                viewModel.disposables.add(disposable)
            }

            else -> throw NoWhenBranchMatchedException()

        }
    }
}
