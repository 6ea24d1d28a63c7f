/*
 * Turns a transaction-confirmed event payload into a Single of an optional confirmed-transaction
 * model. The JSON text in the first argument is parsed and its asset name is looked up in the DAO
 * inside a coroutine. The record that comes back passes through WalletMapper, then AssetWrapper.
 */
package app.coin

import app.asset4.Asset
import app.coinrate.AssetDao
import app.common.Optional
import db.AssetInfo
import app.functions.Function
import app.model2.TxConfirmedModel
import app.network.dto.TransactionConfirmedResponse
import app.storage.AppStorage
import app.wallet.connection.ValueMapper
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class AssetRepository(
    private val gson: Gson,
    private val service: AssetDao,
    private val mapper: AppStorage
) {
    /**
     * data must hold at least one element, or first() throws NoSuchElementException. A name the
     * DAO does not find makes checkNotNull fail, so the Single errors with IllegalStateException.
     * A payload with no asset name gets ValueMapper.just(null) instead.
     */
    fun loadAssets(data: Array<out Any>): Single<Optional<TxConfirmedModel>> {
        val dataStr = data.first().toString()
        val dto = gson.fromJson(dataStr, TransactionConfirmedResponse::class.java)

        return dto.getAsset()?.let { asset ->
            rxSingle { checkNotNull(service.findByName(asset)) }
                .map(WalletMapper())
                .map(AssetWrapper)
        } ?: ValueMapper.just(null)
    }

    object AssetWrapper : Function<Asset, Optional<TxConfirmedModel>> {
        override fun apply(asset: Asset): Optional<TxConfirmedModel> {
            return Optional(
                TxConfirmedModel(asset)
            )
        }
    }

    /**
     * Gives the stored-record-to-Asset conversion the Function shape the Rx map step needs.
     */
    class WalletMapper : Function<AssetInfo, Asset> {
        override fun apply(dto: AssetInfo): Asset {
            return AppStorage.toAsset(dto)
        }
    }

}
