package app.wallet.balance

import app.alerts2.Fee
import app.shimmer.CollectionUtils
import app.wallet10.Wallet
import ripple.RippleFee
import ripple.RippleWallet

/**
 * Builds the Ripple fee shown for one wallet, combining the fetched fee with the wallet's fiat and
 * display fields.
 */
class FeeResultMapper(private val request: Wallet) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Both casts throw unless the input is a RippleFee and the request a RippleWallet.
        val rippleFee: RippleFee = t as RippleFee
        val rippleWallet: RippleWallet = request as RippleWallet
        // Always returns a one-item list, so callers can treat Ripple like chains with several fee
        // options.
        val list = CollectionUtils.wrapSingleton<Fee>(
            Fee.RippleFee(
                rippleWallet.fiatSymbol,
                rippleWallet.fiatPrice,
                rippleWallet.fiatName,
                rippleWallet.decimals,
                rippleWallet.shortName,
                rippleFee.txFee,
                rippleFee.reserveBaseXrp
            )
        )
        return list
    }
}
