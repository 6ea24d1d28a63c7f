package swap

import app.asset4.Asset
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.PreviewSelectorEntity
import app.exchange3.PresetState
import app.wallet10.Wallet
import common.Optional
import exchange.provider.WalletSelectionStep
import fees.FeeProvider
import io.reactivex.rxjava3.functions.Function

/**
 * The sides the swap's send form opens with (app.cardano.CardanoSwitchMapper's last kind): the exchange form's preset
 * pick (exchange.provider.WalletSelectionStep kind 0) of the [preset] over the exchangeable [assets], with the current
 * wallet as the wallet at hand. The picks are set on the swap ([swap]) and returned. The fee of the picks is estimated by
 * the form once they are set, so [feeProvider] is only handed on with them.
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
        val pick = WalletSelectionStep(0, this, assets, preset).apply(listOfNotNull(current.first.value)) as PreviewSelectorEntity
        swap.walletSubject.accept(pick.sendWallet)
        swap.assetSubject.accept(Optional(pick.getAsset.value?.let { asset ->
            current.second.value?.takeIf { it.asset.identifier == asset.identifier } ?: AssetFullEntity(asset, Optional(null))
        }))
        return pick
    }
}
