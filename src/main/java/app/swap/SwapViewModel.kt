package app.swap

import app.asset4.Asset
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The swap screen: the asset sent ([fromAsset]) and the asset received ([toAsset]); [repository] loads an asset
 * by its wallet id.
 */
class SwapViewModel(val repository: Repository) {
    val fromAsset: BehaviorRelay<Optional<Asset>> = BehaviorRelay.createDefault(Optional(null))
    val toAsset: BehaviorRelay<Optional<Asset>> = BehaviorRelay.createDefault(Optional(null))

    /** Chooses the asset of one side: received when [isReceived], else sent. */
    fun selectAsset(asset: Asset, isReceived: Boolean): Completable = Completable.fromAction {
        (if (isReceived) toAsset else fromAsset).accept(Optional(asset))
    }

    fun interface Repository {
        fun getAsset(walletId: String): Single<Asset>
    }
}
