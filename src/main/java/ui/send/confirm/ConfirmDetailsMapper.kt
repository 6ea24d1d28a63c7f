/*
 * Turns the Ripple wallet read in the presenter's bindStreams into the ready state of the
 * account-deletion confirmation. It combines the wallet's fiat price, symbol and short name with
 * the owner's balance, fee, timestamp and support URL. Balance and fee appear both in the coin
 * and, multiplied by the price, in fiat. The strings come from the owner's resources.
 */
package ui.send.confirm

import app.R
import app.rx3.SendState
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import ripple.RippleWallet
import io.reactivex.rxjava3.functions.Function
import java.util.Arrays

class ConfirmDetailsMapper(private val owner: ConfirmXrpDeleteAccountPm) :
    Function<RippleWallet, SendState> {
    override fun apply(wallet: RippleWallet): SendState {

        // Fiat value of the balance, price times balance, prefixed with the fiat symbol. For
        // example, price 0.5 and balance 20 give 10 after the symbol.
        val formatSigned = formatSigned(wallet.fiatPrice.let {
            it.multiply(owner.balance)
        }, false, 7)
        val s = wallet.fiatSymbol
        val fee =
            StringBuilder().append(s).append(formatSigned).toString()
        val formatSigned2 =
            formatSigned(wallet.fiatPrice.let { owner.fee.multiply(it) }, false, 7)
        val str2 = owner.resources.getString(R.string.ds_fec_header_amount_with_info_value)
        val x = arrayOf(
            owner.balance.formatTrimmed(
                0, 7
            ), wallet.shortName
        )

        // The copy has the same length, so both the trimmed balance and the short name reach the
        // format.
        val format = java.lang.String.format(str2, *Arrays.copyOf(x, 2))


        val title =
            owner.resources.getString(R.string.ds_diag_input_account_delete)

        // Fills the deletion text with four values in order: the trimmed fee, the short name, the
        // fiat symbol and the fee's fiat value.
        val tvSubtitle = java.lang.String.format(
            title,
            *Arrays.copyOf(
                arrayOf(
                    owner.fee.formatTrimmed(0, 7),
                    wallet.shortName,
                    s,
                    formatSigned2
                ), 4
            )
        )

        val tvFeefiat = owner.resources.getString(
            R.string.ds_screen_ripple_das_fee_hint_expanded
        )
        val hint = owner.resources.getString(
            R.string.ds_screen_delete_ripple_account_fee_hint
        )

        val time = owner.timestamp
        // With no timestamp the memo shows "--".
        val str = time?.toString() ?: "--"

        return SendState.ReadyState(
            subtitle = "",
            amount = format,
            fiatAmount = fee,
            darkIcon = wallet.darkIconUrl,
            lightIcon = wallet.lightIconUrl,
            feeValue = tvSubtitle,
            hasFee = false,
            feeTitle = tvFeefiat,
            receiverAddress = owner.supportUrl,
            memo = str,
            extra = hint
        )
    }

}
