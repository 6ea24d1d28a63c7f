/*
 * Combines the swap form's four optional inputs and the receiving address into one request model,
 * or returns an empty Optional when any input is absent.
 */
package swap

import common.Optional
import app.exchange.jalveno.AssetFullEntity
import io.reactivex.rxjava3.functions.Function5
import app.exchange3.SendExchangeModel
import app.wallet10.Wallet
import java.math.BigDecimal

object SwapRequestBuilder : Function5<Optional<Wallet>, Optional<AssetFullEntity>, Optional<BigDecimal>, Optional<Double>, String, Optional<SendExchangeModel>> {
    override fun apply(
        sendAsset: Optional<Wallet>,
        getAsset: Optional<AssetFullEntity>,
        amount: Optional<BigDecimal>,
        slippage: Optional<Double>,
        address: String
    ): Optional<SendExchangeModel> {
        // All four Optionals must hold a value. The address is a plain String and is never checked
        // here.
        val result = if (sendAsset.present
            && getAsset.present
            && amount.present
            && slippage.present
        ) {
            // Only the inner asset of the picked asset entity goes into the model. The non-null
            // assertions hold because presence was just checked.
            Optional(
                value = SendExchangeModel(
                    sendAsset.value!!,
                    getAsset.value!!.asset,
                    address,
                    amount.value!!,
                    slippage.value!!,
                )
            )
        } else {
            Optional(null)
        }

        return result
    }
}
