package search

import app.asset4.Asset
import app.balance.BalanceRepository
import io.reactivex.rxjava3.functions.Function

/** Finds the stored assets with the searched ids (app.fee.MultiEventHandler kind 4 reloads them from [repository]). */
class AssetSearchUseCase(val repository: BalanceRepository, val ids: List<String>) {
    /** Keeps the loaded assets whose id is among the search's ids. */
    class AssetsByIdsMapper(private val search: AssetSearchUseCase) : Function<List<Asset>, List<Asset>> {
        override fun apply(assets: List<Asset>): List<Asset> = assets.filter { it.id in search.ids }
    }
}
