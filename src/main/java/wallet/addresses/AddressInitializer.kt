package wallet.addresses

import common.Optional
import dialogs.MarketViewModel

/**
 * A screen argument read once, for a lazy (app.wallet.assets.AssetDetailsFragment's addressLazy): [kind] 4, the only one
 * built, is the market the asset-details screen was opened from ("market_view_model"), empty when none was handed in; the
 * first commit's ProviderFactory reads it.
 */
class AddressInitializer(val target: Any, val kind: Int) : () -> Optional<MarketViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Optional<MarketViewModel> = ProviderFactory(target, kind).invoke() as Optional<MarketViewModel>
}
