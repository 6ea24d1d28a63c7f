/*
 * Combines the looked-up ExchangeAddressesModel with the source wallet, destination and amount
 * captured at construction into ExchangeJalvenoFloatData, wrapped as SwapReady.
 */
package app.payment

import common.ConfigState
import common.Optional
import app.exchange3.ExchangeAddressesModel
import app.exchange3.ExchangeJalvenoFloatData
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import app.wallet10.Wallet

internal class SendRequestMapper(
    private val sourceWallet: Optional<Wallet>,
    private val destinationWallet: ConfigState<Wallet>,
    private val amount: Optional<BigDecimal>,
) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val txAddressesModel = it as ExchangeAddressesModel
        // The !! operators and the cast rely on ChainedTransferMapper building this mapper only
        // after both Optionals were present and the destination was SwapReady.
        val from = sourceWallet.value!!
        val to = (destinationWallet as ConfigState.SwapReady<Wallet>).value
        val amountApi = amount.value!!
        val txData =
            ExchangeJalvenoFloatData(from, to, amountApi, txAddressesModel)
        return ConfigState.SwapReady(txData)
    }
}
