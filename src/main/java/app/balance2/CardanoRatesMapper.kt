/*
 * Serves as three unrelated Rx callbacks. Each one reads the constructor's source and context
 * through casts that throw ClassCastException when the wrong objects are supplied. The
 * single-argument apply branches on kind: 0 sends a built transaction's bytes through the gateway
 * and maps the reply to a receipt, and any other value pairs a computed send total with the
 * wallet's symbol. The two-list apply maps balance alert responses using both lists, and the
 * three-argument apply assembles a price alert model.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.balance2

import app.ada.AdaWalletTransferCriteria
import app.ada.TokenAmounts
import alerts2.AlertMapModel
import alerts2.NotificationModel
import app.data.balancealert.BalanceAlertItemResponseModel
import app.gateway.BalanceAlertDataGateway
import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.rx4.AssetDetailViewModel
import app.send.SendStateCombiner
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import rates.PriceData

class CardanoRatesMapper(
    val kind: Int,
    val source: Any?,
    val context: Any?
) : Function<Any?, Any>, BiFunctionStep<List<*>, List<*>, Any>,
    Function3<PriceAlertCryptoEntity, NotificationModel?, List<*>, Any> {

    override fun apply(it: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs source to be a CardanoTransferUseCase and context to be an
                // AdaWalletTransferCriteria.
                val result = it as TokenAmounts
                return (source as CardanoTransferUseCase)
                    .cardanoGateway.getByBytes(result.token.toBytes()).map(
                    CardanoTxResultMapper(context as AdaWalletTransferCriteria, result)
                )
            }
            else -> {
                val sendWallet = it as Wallet
                val amount = (source as SendStateCombiner).computeTotalAmount(
                    sendWallet,
                    context as Optional<*>
                )
                return Pair(amount, sendWallet.symbol())
            }
        }
    }

    override fun apply(assets: List<*>, fiatCurrencies: List<*>): Any {
        return (source as List<*>).map {
            // Every element of source must be a BalanceAlertItemResponseModel; the same asset and
            // fiat lists go to each mapping.
            val alert = it as BalanceAlertItemResponseModel
            (context as BalanceAlertDataGateway).balanceAlertAssetEntityMapper.map(
                alert,
                assets,
                fiatCurrencies
            )
        }
    }

    override fun apply(
        selectedAsset: PriceAlertCryptoEntity,
        notification: NotificationModel?,
        rates: List<*>
    ): Any {
        val formatter = (source as AssetDetailViewModel).priceFormatter
        val position = context as Optional<*>
        // Throws if the Optional is empty.
        val currentPrice = position.value!! as PriceAlertItemEntity
        val currencyCode = currentPrice.fiatCurrency.code()

        // first throws NoSuchElementException when no rate has the selected asset's id.
        val rate = rates.first {
            val rate = it as PriceData
            selectedAsset.assetId == rate.assetId
        } as PriceData
        // A null notification throws here.
        val myAlerts = source.settingsStore.toItems(notification!!)

        return AlertMapModel(
            currentPrice.targetPrice.toString(),
            formatter.buildItems(
                currencyCode,
                selectedAsset,
                rate,
                myAlerts,
                currentPrice,
                source.preferences.selectedCurrency.get() as String
            )
        )
    }
}
