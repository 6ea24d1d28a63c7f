/*
 * Provider that reads an asset id from key and returns a TotalBalancePresenter for the id "FF", or
 * a BalanceLoader for that asset for any other id. All three dependency providers are resolved on
 * every get, even when the chosen branch doesn't use them. A null anywhere throws
 * NullPointerException through !!, and a new object is built on each call.
 */
package events

import app.coin.CoinUtils
import app.wallet.balance.FiatBalanceDisplay
import app.wallet3.WalletController
import dialog.BalanceLoader
import dialog.TotalBalancePresenter
import resources.ResourcesRepository

class AssetBalanceProvider(
    coinUtils: CoinUtils,
    private val key: J8.b_2<String>,
    private val getBalanceUseCase: javax.inject.Provider<FiatBalanceDisplay?>?,
    private val resourcesRepository: Xn.a_2<ResourcesRepository?>,
    private val walletController: javax.inject.Provider<WalletController?>
) : javax.inject.Provider<Any?> {

    override fun get(): Any {
        val assetId = key.get()!!

        val balanceUseCase = getBalanceUseCase!!.get()!!
        val resourcesRepository = resourcesRepository.get()!!
        val walletController = walletController.get()!!
        return when (assetId) {
            "FF" -> TotalBalancePresenter(balanceUseCase)
            else -> BalanceLoader(resourcesRepository, walletController, assetId)
        }
    }

}
