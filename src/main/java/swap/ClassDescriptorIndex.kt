package swap

import app.asset4.Asset
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.PreviewSelectorEntity
import app.exchange3.PresetState
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import common.Optional
import fees.FeeProvider
import io.reactivex.rxjava3.functions.Function

/**
 * The sides the swap's send form opens with (app.cardano.CardanoSwitchMapper's last kind), from its current picks (the wallet
 * sent from, the asset to get) and the [preset]: the preset's wallet if its asset can be exchanged ([assets]), else the
 * current wallet if it still can; the asset to get named by the preset's amount or remembered preset if listed and not the
 * wallet's own, else the current one under the same rule; the amount and type the preset carries. The picks are set on
 * the swap ([swap]) and returned. The fee of the picks is estimated by the form once they are set, so [feeProvider] is
 * only handed on with them.
 */
class ClassDescriptorIndex(
    @Suppress("unused") private val feeProvider: FeeProvider,
    private val assets: List<Asset>,
    private val preset: PresetState,
    private val swap: SwapViewModel,
) : Function<Any, PreviewSelectorEntity> {

    /** [picks]: the current wallet and asset to get, as swap.PairCombiner pairs them. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(picks: Any): PreviewSelectorEntity {
        val current = picks as Pair<Optional<Wallet>, Optional<AssetFullEntity>>
        val listed = { id: String? -> assets.firstOrNull { it.identifier == id } }
        val memory = preset.memoryPresetData.value
        val wallet = preset.selectedWallet.value?.takeIf { listed(it.assetId) != null }
            ?: memory?.youSendWallet?.value?.takeIf { listed(it.assetId) != null }
            ?: current.first.value?.takeIf { listed(it.assetId) != null }
        val params = preset.selectedAdditionalParams.value as? ExchangeAmount.YouGetAmount
        val getAsset = (listed(params?.youGetAssetId ?: memory?.youGetAssetId) ?: current.second.value?.asset?.let { listed(it.identifier) })
            ?.takeIf { it.identifier != wallet?.assetId }
        val amount = params?.amount ?: memory?.amount?.toPlainString()
        swap.walletSubject.accept(Optional(wallet))
        swap.assetSubject.accept(Optional(getAsset?.let { asset ->
            current.second.value?.takeIf { it.asset.identifier == asset.identifier } ?: AssetFullEntity(asset, Optional(null))
        }))
        return PreviewSelectorEntity(Optional(wallet), Optional(getAsset), Optional(amount), Optional(memory?.type))
    }
}
