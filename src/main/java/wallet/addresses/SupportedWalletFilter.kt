package wallet.addresses

import app.bitcoin.LtcWallet
import app.bch.BchWallet
import app.ada.FixedFeeOption
import app.wallet10.Wallet
import wallet.doge.ChainOptions as DescriptorsCallBack
import wallet.bitcoin2.BtcWallet

/**
 * Keeps only wallets whose runtime type is BtcWallet, BchWallet, LtcWallet, FixedFeeOption or
 * DescriptorsCallBack, and drops every other wallet. The input must be a List of Wallet. The
 * filter keeps the list's order, and an empty list gives an empty result.
 */
object SupportedWalletFilter : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(v: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val wallets = v as List<Wallet>
        return wallets.filter { wallet ->
            when (wallet) {
                is BtcWallet,
                is BchWallet -> true

                is LtcWallet,
                is FixedFeeOption,
                is DescriptorsCallBack -> true

                else -> false
            }
        }
    }
}
