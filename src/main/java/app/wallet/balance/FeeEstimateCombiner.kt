/*
 * Combines an estimated TON amount with a list of TON wallets into a one-element fee list. Fiat
 * data comes from the first wallet, falling back per field to the TonToken settings when the list
 * is empty or the field is null.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.shimmer.CollectionUtils
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal

class FeeEstimateCombiner(private val settings: Wallet) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {

        val estimatedAmount = t1 as BigDecimal
        val tonWallets = t2 as List<*>

        val tonWallet = tonWallets.firstOrNull() as TonWallet?

        val symbol = tonWallet?.fiatSymbol ?: (settings as TonToken).fiatSymbol
        val priceFiat = tonWallet?.fiatPrice ?: (settings as TonToken).fiatPrice
        val shortname = tonWallet?.fiatName ?: (settings as TonToken).fiatName
        val decimals = (settings as TonToken).decimals

        // A fixed 0.12 is added to the estimate, so an estimate of 0.05 gives a fee of 0.17.
        val fee = estimatedAmount.add(BigDecimal("0.12"))

        val item = Fee.TonFee(symbol, priceFiat, shortname, decimals, fee,
            tonWallet?.shortName ?: (settings as TonToken).shortName)

        return CollectionUtils.wrapSingleton<Fee>(item)
    }
}
