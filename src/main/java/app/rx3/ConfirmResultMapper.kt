/*
 * Builds the send result screen from a wallet and a fixed transaction result. A success yields
 * formatted amount, fiat value, network name, hash and wallet images; a failure yields an
 * ErrorState with the wallet and its error.
 */
package app.rx3

import io.noone.androidwallet.R
import result.EvmResult
import app.transfer.Transaction
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.wallet10.Wallet

/**
 * Maps the transaction result to the screen state.
 */
internal class ConfirmResultMapper(
        private val presenter: SendConfirmModel,
        private val data: EvmResult<Transaction>,
) : io.reactivex.rxjava3.functions.Function<Wallet, SendState> {
    override fun apply(wallet: Wallet): SendState {
        val res = presenter.resources

        // There is no else branch, so this when expression compiles only while these two cases
        // cover every EvmResult.
        return when (data) {
            is EvmResult.EvmSuccess -> {
                // The fiat rate comes from the passed wallet, but the network name uses the
                // transaction's own wallet. An amount of 0.5 at rate 2000 gives 1000.
                val rate = wallet.fiatRate()
                val data = data.value
                val amount = data.getAmount()!!
                val amountMoney = amount * rate
                val amountText = String.format(
                        res.getString(R.string.value_with_currency),
                        amount.formatTrimmed(0, 7),
                        wallet.ticker())
                val fiatText = String.format(
                        res.getString(R.string.value_with_currency),
                        wallet.fiatSymbol(),
                        formatSigned(amountMoney, false, 7))
                // Amount, hash and the transaction's wallet are unwrapped with !!, so a success
                // missing any of them throws.
                val txId = data.getHash()!!
                val networkText = String.format(
                        res.getString(R.string.network_name),
                        data.getWallet()!!.ticker())
                SendState.SuccessState(
                        txId,
                        networkText,
                        amountText,
                        fiatText,
                        wallet.image(),
                        wallet.icon())
            }
            is EvmResult.EvmFailure -> SendState.ErrorState(wallet, data.error)
        }
    }
}
