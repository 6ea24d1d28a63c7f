/*
 * Builds the Loaded screen state from a wallet, a fee text and a receiver address, serving as the
 * zip combiner in FeeStreamFactory; the label, balance text and fiat text all come from the fee
 * formatter's resourcesRepository.
 */
package app.elneren.confirm

import io.noone.androidwallet.R
import app.shimmer.CollectionUtils as WalletLabels
import app.bundle.formatTrimmed
import formatting.formatSigned
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function3

internal class ConfirmStateBuilder(
    private val presenter: WpConfirmViewModel
) : Function3<Wallet, String, String, ConfirmState.Loaded> {
    override fun apply(wallet: Wallet, feeString: String, receiverAddress: String): ConfirmState.Loaded {
        val feeFormatter = presenter.feeFormatter
        val amount = wallet.balance
        // For example, a balance of 2 at a fiatPrice of 30000 gives 60000, which formatSigned then
        // formats.
        val fiatAmount = amount * wallet.fiatPrice
            val statusLabel = WalletLabels.getStatusLabel(wallet, feeFormatter.resourcesRepository)
            val subtitle = feeFormatter.resourcesRepository.getString(R.string.amount_wallet_template).format(
                amount.formatTrimmed(), wallet.shortName
            )
            val amountText = feeFormatter.resourcesRepository.getString(R.string.fiat_amount_template).format(
                wallet.fiatSymbol, fiatAmount.formatSigned()
            )
            val darkIcon = wallet.darkIconUrl
            val lightIcon = wallet.lightIconUrl
            // The arguments are positional: statusLabel fills subtitle, the balance text fills
            // amountText and the fiat text fills feeText.
            return ConfirmState.Loaded(statusLabel, subtitle, amountText, darkIcon, lightIcon, feeString, receiverAddress)
    }
}
