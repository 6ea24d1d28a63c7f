/*
 * Builds a fee description from a wallet, using its short name as the fee name and its fiat price
 * as the per-coin price.
 */
package app.text

import app.fee4.FeeDescription
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

internal object WalletBalanceMapper : Function<Wallet, FeeDescription> {
    override fun apply(ethWallet: Wallet): FeeDescription {
        return FeeDescription(
            feeShortName = ethWallet.shortName,
            feePriceByCoin = ethWallet.fiatPrice
        )
    }
}
