package app.alerts

import app.interactors.CreateBalanceAlertInteractor
import app.usecase.GetBalanceUseCase
import app.wallet.balance.GetAllWalletsUseCase
import resources.ResourcesRepository

/**
 * The create-balance-alert screen model as the first commit's app.gateway.ProviderFactory (kind 1) builds it, over the create
 * interactor, the wallets, the strings and the balances; the screen the app opens for a new balance alert is
 * app.alerts3.AlertEditViewModel over the same create interactor.
 */
class CreateBalanceAlertViewModel(
    val createBalanceAlertInteractor: CreateBalanceAlertInteractor,
    val getAllWalletsUseCase: GetAllWalletsUseCase,
    val resourcesRepository: ResourcesRepository,
    val getBalanceUseCase: GetBalanceUseCase,
)
