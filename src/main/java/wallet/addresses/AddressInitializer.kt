package wallet.addresses

import androidx.fragment.app.Fragment
import common.Optional
import dialogs.MarketViewModel

/**
 * A screen argument read once, for a lazy (app.wallet.assets.AssetDetailsFragment's addressLazy): [kind] 4, the only one
 * built, is the market the asset-details screen was opened from ("market_view_model"), empty when none was handed in.
 */
class AddressInitializer(val target: Any, val kind: Int) : () -> Optional<MarketViewModel> {
    override fun invoke(): Optional<MarketViewModel> =
        Optional((target as Fragment).requireArguments().getParcelable<MarketViewModel>("market_view_model"))
}
