package app.assets

import io.reactivex.rxjava3.core.Single

/** Loads the assets that match a list of requested items (implemented by app.wallet.sync.AssetsUseCase). */
interface AssetsProvider {
    fun loadAssets(list: ArrayList<*>): Single<List<Any>>
}
