/*
 * Implements AssetsProvider by ignoring the given list and emitting an empty list at once.
 */
package app.wallet.sync

import app.assets.AssetsProvider
import app.balance.BalanceRepository
import io.reactivex.rxjava3.core.Single

class AssetsUseCase(
    val assetsGateway: BalanceRepository
) : AssetsProvider {

    override fun loadAssets(list: ArrayList<*>): Single<List<Any>> {

        return Single.just(emptyList())
    }
}
