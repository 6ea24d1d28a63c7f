package assets

import app.asset4.Asset
import io.reactivex.rxjava3.core.Single

/** An asset's details screen model, as app.exchange.LoginActionHandler kind 1 reads it: its [repository] loads the asset picked. */
interface AssetDetailsViewModel {
    val repository: Repository

    interface Repository {
        fun loadAsset(asset: Asset): Single<Any>
    }
}
