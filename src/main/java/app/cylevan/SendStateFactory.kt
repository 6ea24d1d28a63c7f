/*
 * Combines six latest values into a fee detail for the send confirmation screen. A valid
 * transaction gives a Standard detail with the formatted amount and its fiat total. An invalid one
 * gives an Estimated detail showing zero amounts and a disabled confirmation status.
 */
package app.cylevan

import app.R as AppR
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.rx3.fiatSymbol
import app.rx3.ticker
import app.wallet10.Wallet
import fee.ConfirmStatus
import fee.FeeOption
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal

class SendStateFactory<T1, T2, T3, T4, T5, T6, R>(val viewModel: SendViewModel) : Function6<Boolean, Wallet, BigDecimal, String, String, ConfirmStatus, FeeOption.Detail> {

    override fun apply(isValidTx: Boolean, value: Wallet, amount: BigDecimal, feeString: String, receiverAddress: String, confirmStatus: ConfirmStatus): FeeOption.Detail {
        return with(viewModel.keyStore) {
            val r = this.resources
            // The fiat total is the amount times the wallet's rate; for example, an amount of 2 at
            // rate 1.5 gives 3. It is only displayed when the transaction is valid.
            val total = amount.multiply(value.rate())
            val primaryText: String
            val secondaryText: String
            val confirmStatus2: ConfirmStatus
            if (isValidTx) {
                // The amount is trimmed with formatTrimmed(0, 7) and shown with the wallet ticker
                // in the to_send text, and the total is signed-formatted after the fiat symbol.
                primaryText = r.getString(AppR.string.to_send).format(amount.formatTrimmed(0, 7),
                    value.ticker())
                secondaryText = r.getString(AppR.string.total_amount).format(value.fiatSymbol(),
                    total.formatSigned(false, 7))
                confirmStatus2 = confirmStatus
            } else {
                // An invalid transaction shows zero amounts
                primaryText = r.getString(AppR.string.to_send).format(
                    BigDecimal.ZERO.formatTrimmed(0, 7), value.ticker())
                secondaryText = r.getString(AppR.string.total_amount).format(
                    value.fiatSymbol(), BigDecimal.ZERO.formatSigned(false, 7))
                // An invalid transaction always disables confirmation, whatever status came in.
                confirmStatus2 = ConfirmStatus.Disabled
            }
            // The detail subtype follows the same isValidTx flag that chose the texts above, so
            // text and subtype always agree.
            val b = if (isValidTx) {
                FeeOption.Detail.Standard(
                    primaryText,
                    secondaryText,
                    value.name(),
                    value.imageUrl(),
                    feeString,
                    confirmStatus,
                    receiverAddress
                )
            } else {
                FeeOption.Detail.Estimated(
                    primaryText,
                    secondaryText,
                    value.name(),
                    value.imageUrl(),
                    feeString,
                    confirmStatus2 as fee.FeeLoadingState.Loaded,
                    receiverAddress
                )
            }
            b
        }
    }
}
