/*
 * Builds fixed-price order data from a details model, a wallet result and exchange addresses, and
 * always returns it as ConfigState.SwapReady.
 */
package app.eltetro

import app.exchange3.DetailsJalvenoFixedModel
import app.exchange3.ExchangeAddressesModel
import app.exchange3.ExchangeJalvenoFixedData
import common.ConfigState
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class OrderModelMapper(
    private val model: DetailsJalvenoFixedModel,
    private val walletResult: ConfigState<Wallet>,
) : Function<ExchangeAddressesModel, ConfigState<ExchangeJalvenoFixedData>> {

    override fun apply(
        addresses: ExchangeAddressesModel,
    ): ConfigState<ExchangeJalvenoFixedData> {

        // The option value with its payload amountTo, the sendWallet value and the input value
        // must be non-null, or !! throws NullPointerException, and walletResult must be SwapReady,
        // or the cast throws ClassCastException; PriceLoader only creates this after its checks.
        val jalvenoId = model.option.value!!.payload.jalvenoId
        val fromWallet = model.sendWallet.value!!
        val toWallet = (walletResult as ConfigState.SwapReady).data
        val amountFrom = model.input.value!!
        val amountTo = model.option.value!!.payload.amountTo!!

        return ConfigState.SwapReady(
            ExchangeJalvenoFixedData(
                jalvenoId = jalvenoId,
                sendWallet = fromWallet,
                getWallet = toWallet,
                amountFrom = amountFrom,
                amountTo = amountTo,
                addresses = addresses,
            )
        )
    }
}
