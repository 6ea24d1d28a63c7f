package app.assets.details

import app.asset4.Asset
import app.domain.interactors.Resource
import com.jakewharton.rxrelay3.BehaviorRelay

/** An asset's details screen: the asset shown arrives through [assetsInteractor]. */
class AssetDetailsViewModel(val assetsInteractor: AssetsInteractor = AssetsInteractor()) {
    /** The loads of the asset shown, as they come. */
    class AssetsInteractor {
        val events: BehaviorRelay<Resource<Asset>> = BehaviorRelay.create()
    }
}
