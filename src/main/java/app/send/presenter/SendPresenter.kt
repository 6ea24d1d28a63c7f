package app.send.presenter

import app.domain.interactors.BalanceAlertState
import app.presentation.ResourcesRepositoryHolder
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.sync.AssetSyncer
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The balance alert edit (app.alerts4.EditBalanceAlertProvider builds it from the edit interactor, the asset syncer,
 * the wallets and the texts). app.util2.ActionHandler kind 8 zips what it reads: the stored assets
 * ([sendConfigUseCase]), the held wallets' asset ids ([balanceGateway]), the asset ids chosen for the alert
 * ([idsState]), the alert being edited and the assets added to it ([syncRepository]); app.cardano.DispatchingFunction's
 * five-argument role builds the edited alert from them.
 */
class SendPresenter(
    val syncRepository: BalanceAlertState,
    val sendConfigUseCase: AssetSyncer,
    val balanceGateway: GetAllWalletsUseCase,
    val notifications: ResourcesRepositoryHolder,
) {
    val idsState: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())
}
