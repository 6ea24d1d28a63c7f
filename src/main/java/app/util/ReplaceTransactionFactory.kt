/*
 * Builds a fresh ReplaceTransactionViewModel each time get() is called. Provider fields supply
 * their values through get(), and Factory fields are asked for objects that are cast to the
 * concrete types the view model takes. The mapper is constructed inline. The result is returned as
 * Any, so callers must cast it back.
 */
package app.util

import app.di.Factory
import app.di.Provider
import app.erc20.send.EvmDependencyProvider
import app.external.ExternalActionProvider
import app.fee.speed.FeeSpeedSelector
import app.fee.speed.FeeSpeedSelectorFactory
import app.cylevan.ReplaceTransactionHolder
import app.cylevan.ReplaceTransactionMapper
import app.cylevan.ReplaceTransactionViewModel
import resources.ResourcesRepository
import app.send.data.SendRepository
import app.send.usecases.GetFeeUseCase
import app.wallet.ada.SendTransactionUseCase
import app.sync.SyncManager
import app.transactions.TransactionFactory
import app.wallet.sync.TransactionDecoder

class ReplaceTransactionFactory(
    val module: Any,
    val replaceTransactionRepositoryProvider: Provider<SendRepository>,
    val getFeeUseCaseFactory: Factory<*>,
    val transactionFactory: TransactionFactory,
    val syncManagerProvider: Provider<SyncManager>,
    val sendTransactionUseCaseFactory: Factory<*>,
    val evmDependencyProvider: EvmDependencyProvider,
    val externalActionProviderFactory: Factory<*>,
    val feeSpeedSelectorFactory: FeeSpeedSelectorFactory,
    val resourcesRepositoryProvider: Provider<ResourcesRepository>
) : Factory<Any> {
    /**
     * The locals are passed by position, so their order must match the ReplaceTransactionViewModel
     * constructor. If a factory yields another type, the cast fails with ClassCastException before
     * the view model is built.
     */
    override fun get(): Any {
        val replaceTransactionRepository = replaceTransactionRepositoryProvider.get()
        val getFeeUseCase = getFeeUseCaseFactory.get() as GetFeeUseCase
        val transactionDecoder = transactionFactory.get() as TransactionDecoder
        // A new mapper is made on every get(), so no mapper instance is shared across view models.
        val replaceTransactionMapper = ReplaceTransactionMapper()
        val syncManager = syncManagerProvider.get()
        val sendTransactionUseCase = sendTransactionUseCaseFactory.get() as SendTransactionUseCase
        // The holder is the result of evmDependencyProvider, cast to ReplaceTransactionHolder; no
        // other value in this factory is read from that source.
        val replaceTransactionHolder = evmDependencyProvider.get() as ReplaceTransactionHolder
        val externalActionProvider = externalActionProviderFactory.get() as ExternalActionProvider
        val feeSpeedSelector = feeSpeedSelectorFactory.get() as FeeSpeedSelector
        val resourcesRepository = resourcesRepositoryProvider.get()
        return ReplaceTransactionViewModel(
            replaceTransactionRepository,
            getFeeUseCase,
            transactionDecoder,
            replaceTransactionMapper,
            syncManager,
            sendTransactionUseCase,
            replaceTransactionHolder,
            externalActionProvider,
            feeSpeedSelector,
            resourcesRepository
        )
    }
}
