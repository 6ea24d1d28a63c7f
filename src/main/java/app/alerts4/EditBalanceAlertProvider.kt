/*
 * Builds a new SendPresenter on each get() call, taking one dependency from each of the four
 * injected sources.
 */
package app.alerts4

import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.domain.interactors.BalanceAlertState
import app.alerts4.ResourcesRepositoryHolderFactory as ServiceProviderFactory
import app.presentation.ResourcesRepositoryHolder
import app.send.presenter.SendPresenter
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.sync.AssetSyncer

class EditBalanceAlertProvider(
    val module: ModuleMarker,
    private val editBalanceAlertInteractorProvider: Provider<BalanceAlertState>,
    private val getAllWalletsUseCaseProvider: Factory<GetAllWalletsUseCase>,
    private val getAssetsUseCaseProvider: Factory<AssetSyncer>,
    private val notificationsProvider: ServiceProviderFactory
) : Factory<SendPresenter> {

    override fun get(): SendPresenter {
        // Arguments are passed in order: interactor, asset syncer, wallet list use case, then
        // resources holder. Each cast throws ClassCastException if its source yields another type.
        return SendPresenter(
            editBalanceAlertInteractorProvider.get(),
            getAssetsUseCaseProvider.get() as AssetSyncer,
            getAllWalletsUseCaseProvider.get() as GetAllWalletsUseCase,
            notificationsProvider.get() as ResourcesRepositoryHolder
        )
    }

}
