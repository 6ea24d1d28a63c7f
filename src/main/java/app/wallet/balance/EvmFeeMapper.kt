/*
 * Builds a one-element fee list from a gas price: an EthereumFee with the default gas limit,
 * priced in the fiat of the wallet, which must be an XdcWallet or the cast throws.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.shimmer.CollectionUtils
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class EvmFeeMapper(private val settings: Wallet) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val gasPrice = t as BigInteger

        val fee = Fee.EthereumFee(
            15,
            gasPrice,
            Fee.EthereumFee.DEFAULT_GAS_LIMIT
        )

        val tokenWallet = settings as XdcWallet
        fee.fiatPrice = tokenWallet.fiatPrice
        fee.fiatSymbol = tokenWallet.fiatSymbol
        fee.fiatShortName = tokenWallet.fiatName

        return CollectionUtils.wrapSingleton(fee)
    }
}
