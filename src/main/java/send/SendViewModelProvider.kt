/*
 * Dagger factory that gathers the send screen's repositories, fee estimator, fee row mapper and
 * transaction factory from their providers and hands them to a new FeePresenter on every get().
 */
package send

import dagger.internal.Factory
import quotes.QuoteEntityMapper
import javax.inject.Provider
import feeui.FeeRowFactory
import feepresenter.FeePresenter
import app.wallet.sync.MultiCoinTransactionFactory
import app.exchange4.SendState
import resources.ResourcesRepository
import wallets.WalletsRepository
import app.wallet.balance.FeeEstimator

class SendViewModelProvider(
    private val moduleInstance: QuoteEntityMapper,
    private val sendRepositoryProvider: Provider<SendState>,
    private val getFeeUseCaseProvider: Factory<FeeEstimator>,
    private val feeMapperProvider: Factory<FeeRowFactory>,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    private val walletsRepositoryProvider: Factory<WalletsRepository>,
    private val feeUseCaseStateProvider: Factory<MultiCoinTransactionFactory>,
) : Factory<Any> {

    override fun get(): Any {

        val sendRepository = sendRepositoryProvider.get()

        val getFeeUseCase = getFeeUseCaseProvider.get()

        val feeMapper = feeMapperProvider.get()

        val resourcesRepository = resourcesRepositoryProvider.get()

        val walletsRepository = walletsRepositoryProvider.get()

        val multiCoinTransactionFactory = feeUseCaseStateProvider.get()

       // FeePresenter takes its arguments in a different order from how they are fetched, with
       // feeMapper first and getFeeUseCase last. All two Provider and four Factory inputs are
       // resolved before construction.
       return FeePresenter(
            feeMapper,
            resourcesRepository,
            walletsRepository,
            multiCoinTransactionFactory,
            sendRepository,
            getFeeUseCase
        )

    }
}
