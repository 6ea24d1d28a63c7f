/*
 * Dagger module supplying singleton instances of the pending-send check and TokenListProvider,
 * each built from a WalletDao or ResourcesRepository already bound in the graph.
 */
package app.erc20.send

import app.transaction3.WalletDao
import app.wallet.resources.ResourcesRepository
import app.presentation.TokenListProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class EvmUseCaseProvider {

    @Provides
    @Singleton
    fun providesCheckEthHasPendingTransaction(evmGateway: WalletDao) =
        CheckEthHasPendingTransaction(evmGateway)

    @Provides
    @Singleton
    fun provides(resourcesRepository: ResourcesRepository) =
        TokenListProvider(resourcesRepository)

}
