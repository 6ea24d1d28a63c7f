package exchange

import app.api3.AccountRepository
import app.user.GetUserIdUseCase
import app.walletrepo.WalletRepository
import repository.AssetsRepository
import resources.ResourcesRepository

/** What the exchange details screen is built with (made by app.events3.ExchangeDetailsPmProvider). */
class ExchangeDetailsDependencies(
    val assetsRepository: AssetsRepository,
    val walletRepository: WalletRepository,
    val getExchangeRateUseCase: GetExchangeRateUseCase,
    val caller: ExchangeFlow.Caller,
    val createExchangeUseCase: CreateExchangeUseCase,
    val assetInfoRepository: AssetInfoRepository,
    val resourcesRepository: ResourcesRepository,
    val accountRepository: AccountRepository,
    val getUserIdUseCase: GetUserIdUseCase,
)
