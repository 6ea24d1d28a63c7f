package app.assets

import app.asset4.Asset
import app.gateway.AssetsDataGateway
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle

/** The assets the app knows (the asset list the backend serves, as stored), for the history's wallet filter. */
class AssetsInteractor(private val gateway: AssetsDataGateway) {

    fun assets(): Flowable<List<Asset>> = rxSingle { gateway.getAssets(null, null, null) }.toFlowable()
}
