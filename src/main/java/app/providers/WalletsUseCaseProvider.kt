package app.providers

import app.wallet.balance.GetAllWalletsUseCase
import javax.inject.Provider

/**
 * The provider of the wallets' use case the first commit's wallet sync takes (app.wallet.sync.UseCaseFactory): every
 * chain's wallets, [GetAllWalletsUseCase], as the root component holds it (getAllWalletsUseCaseProvider).
 */
class WalletsUseCaseProvider(private val getAllWalletsUseCaseProvider: Provider<GetAllWalletsUseCase>) : Provider<GetAllWalletsUseCase> {
    override fun get(): GetAllWalletsUseCase = getAllWalletsUseCaseProvider.get()
}
