/*
 * With a preset record, runs a BalanceFlow over a logger-backed BalanceSource, looks up the asset
 * for the record's address, and builds MemoryPresetData from it; with no record, emits an empty
 * optional.
 */
package app.di.bundle

import app.balance.BalanceSource
import common.Optional
import app.di.bundle.PresetAssetLookup as Payload
import app.exchange.ui2.PresetDataModel.MemoryPresetData
import app.flow.BalanceFlow
import io.reactivex.rxjava3.functions.Function
import app.preset.PresetRecord
import app.wallet.connection.ValueMapper
import io.reactivex.rxjava3.core.Single

internal class CryptoPresetLoader(
    private val store: ServiceBundle
) : Function<Optional<PresetRecord>, Single<Optional<MemoryPresetData>>> {
    override fun apply(cryptoOperationPresetDataOpt: Optional<PresetRecord>): Single<Optional<MemoryPresetData>> {
        return cryptoOperationPresetDataOpt.value?.let {
            BalanceFlow(
                BalanceSource.create(
                    logger = store.logger
                )
            )
                .map(Payload(it.address, 7))
                .map(PresetWithPairMapper(store, cryptoOperationPresetDataOpt))
        } ?: ValueMapper.justOptional(null)
    }
}
