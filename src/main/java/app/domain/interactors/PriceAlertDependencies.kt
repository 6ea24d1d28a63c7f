/*
 * Plain holder bundling seven use cases, repositories and mappers so they can be passed as one
 * value; it has no behaviour, and nothing here checks or calls them.
 */
package app.domain.interactors

import app.wallet.sync.SyncManager
import app.currency.holders.PriceGatewayHolder
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.sync.AssetSyncer
import app.balances.DetectedBalancesUseCase
import resources.ResourcesRepository

class PriceAlertDependencies(
    val getAllWalletsUseCase: GetAllWalletsUseCase,
    val syncManager: SyncManager,
    val getAssetsUseCase: AssetSyncer,
    val getCoinRates: PriceGatewayHolder,
    val resourcesRepository: ResourcesRepository,
    val addAssetsFilterMapper: AddAssetsFilterMapper,
    val getAssetsWithBalancesUseCase: DetectedBalancesUseCase
)
