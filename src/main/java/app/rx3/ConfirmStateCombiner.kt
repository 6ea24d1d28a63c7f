/*
 * Merges the latest wallet, amount, fee text, receiver, fee-loading flag and memo into the
 * ready-to-confirm state, formatting amounts with the wallet's ticker and fiat symbol. Only Ripple
 * wallets get a note and title; others get null for both, which makes the fragment hide the note.
 */
package app.rx3

import io.noone.androidwallet.R
import app.shimmer.CollectionUtils
import result.Optional
import ripple.RippleWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.wallet10.Wallet
import java.math.BigDecimal

internal class ConfirmStateCombiner(
        private val presenter: SendConfirmModel,
) : io.reactivex.rxjava3.functions.Function6<Wallet, BigDecimal, String, String, Boolean, Optional<String>, SendState.ReadyState> {
    override fun apply(
            wallet: Wallet,
            amount: BigDecimal,
            feeString: String,
            receiverAddress: String,
            showFeeProgressBar: Boolean,
            memo: Optional<String>,
    ): SendState.ReadyState {
        val res = presenter.resources

        // Fiat value is amount times the wallet's rate, so 2 at rate 1.5 gives 3.
        val amountMoney = amount * wallet.fiatRate()
        val (note, noteTitle) = if (wallet is RippleWallet) {
            val noteTitle = res.getString(R.string.recipient_tag_title)
            val note = res.getString(R.string.recipient_tag)
            // A present memo becomes the note; without one, the generic recipient-tag text is used
            // under the same title.
            if (memo.isPresent) memo.value to noteTitle else note to noteTitle
        } else null to null

        // Further down, Tron and TRC-20 wallets title the fee row as bandwidth, and all others as
        // total fee.
        val statusLabel = CollectionUtils.getStatusLabel(wallet, res)

        // arguments follow the constructor's parameter order
        return SendState.ReadyState(
                statusLabel,
                String.format(res.getString(R.string.value_with_currency),
                        amount.formatTrimmed(0, 7), wallet.ticker()),
                String.format(res.getString(R.string.fiat_value),
                        wallet.fiatSymbol(), formatSigned(amountMoney, false, 7)),
                wallet.image(),
                wallet.icon(),
                feeString,
                showFeeProgressBar,
                when (wallet) {
                    is Trc20Token, is TronWallet -> R.string.transaction_details_bandwidth
                    else -> R.string.total_fee
                }.let { res.getString(it) },
                receiverAddress,
                note,
                noteTitle
        )
    }
}
