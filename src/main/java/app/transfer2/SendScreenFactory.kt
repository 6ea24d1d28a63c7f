/*
 * Builds the state object for the send screen from twenty-one dependencies, passed in a fixed
 * order. Most of them come from providers or loosely typed factories and are cast to their
 * expected types. Four helpers have no factory and are created new on each call: the input and
 * output mappers, the input validator and the address validator. A wrong factory product fails
 * with ClassCastException before SendState is created.
 */
package app.transfer2

import app.address.AddressValidator
import app.analytics.SendAnalytics
import app.analytics.SendAnalyticsFactory
import analytics.AnalyticsParamProvider
import app.balance.GetBalanceUseCaseFactory
import app.currency.CurrencyFormatter
import app.di.CurrencyFormatterFactory
import app.di.TransactionSignerFactory
import app.factories.TransactionValidatorFactory
import app.feemapping.SendFeeMapperFactory
import app.mapping.SendAmountMapper
import app.mapping.SendAmountMapperFactory
import app.mapping.SendFeeMapper
import app.mapping.SendInputMapper
import app.mapping.SendOutputMapper
import resources.ResourcesRepository
import app.exchange4.SendArgs
import app.send.SendInputValidator
import app.send.SendRepository
import app.exchange4.SendState
import app.sendmodule.SendScreenModule
import app.wallet.sync.SyncManager
import app.transaction.TransactionBuilder
import app.transaction.TransactionBuilderFactory
import app.transaction.TransactionSigner
import app.transaction.TransactionValidator
import app.usecase.CheckHasPendingTransactionUseCase
import app.usecase.GetBalanceUseCase
import app.usecase.GetFeeUseCase
import app.usecase.WalletProvider
import app.wallet.WalletController
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Keeps only providers and factories; nothing is resolved or built until get is called.
 */
class SendScreenFactory(
    private val module: SendScreenModule,
    private val argsFactory: InstanceFactory<SendArgs>,
    private val sendAnalyticsFactory: SendAnalyticsFactory,
    private val walletProviderFactory: Factory<*>,
    private val sendRepositoryProvider: Provider<SendRepository>,
    private val sendAmountMapperFactory: SendAmountMapperFactory,
    private val transactionBuilderFactory: TransactionBuilderFactory,
    private val getFeeUseCaseFactory: Factory<*>,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    private val sendFeeMapperFactory: SendFeeMapperFactory,
    private val syncManagerProvider: Provider<SyncManager>,
    private val walletControllerProvider: Provider<WalletController>,
    private val currencyFormatterFactory: CurrencyFormatterFactory,
    private val analyticsParamProviderFactory: Factory<*>,
    private val transactionValidatorFactory: TransactionValidatorFactory,
    private val checkHasPendingTransactionUseCaseFactory: Factory<*>,
    private val transactionSignerFactory: TransactionSignerFactory,
    private val getBalanceUseCaseFactory: GetBalanceUseCaseFactory,
) : Factory<Any> {

    /**
     * Each call resolves every dependency again and returns a new SendState.
     */
    override fun get(): Any {
        // The InstanceFactory returns the arguments it was created with, so every state built by
        // this factory shares them.
        val args = argsFactory.get()
        val sendAnalytics = sendAnalyticsFactory.get() as SendAnalytics
        val walletProvider = walletProviderFactory.get() as WalletProvider
        val sendRepository = sendRepositoryProvider.get()
        // Created directly, so each SendState gets its own mapper rather than one from the graph.
        val sendInputMapper = SendInputMapper()
        val sendAmountMapper = sendAmountMapperFactory.get() as SendAmountMapper
        val transactionBuilder = transactionBuilderFactory.get() as TransactionBuilder
        val getFeeUseCase = getFeeUseCaseFactory.get() as GetFeeUseCase
        val resourcesRepository = resourcesRepositoryProvider.get()
        // Also created directly on each call, like the input mapper.
        val sendOutputMapper = SendOutputMapper()
        val sendFeeMapper = sendFeeMapperFactory.get() as SendFeeMapper
        val syncManager = syncManagerProvider.get()
        val walletController = walletControllerProvider.get()
        val currencyFormatter = currencyFormatterFactory.get() as CurrencyFormatter
        val analyticsParamProvider = analyticsParamProviderFactory.get() as AnalyticsParamProvider
        val transactionValidator = transactionValidatorFactory.get() as TransactionValidator
        // Built here with no dependencies, fresh for each SendState.
        val sendInputValidator = SendInputValidator()
        // The factory is untyped, so this cast is the only type check on the product.
        val checkHasPendingTransactionUseCase =
            checkHasPendingTransactionUseCaseFactory.get() as CheckHasPendingTransactionUseCase
        // A new validator for each call, with no injected configuration.
        val addressValidator = AddressValidator()
        val transactionSigner = transactionSignerFactory.get() as TransactionSigner
        val getBalanceUseCase = getBalanceUseCaseFactory.get() as GetBalanceUseCase
        // The arguments are positional and several sit next to other helpers, so their order must
        // match the SendState constructor exactly.
        return SendState(
            args,
            sendAnalytics,
            walletProvider,
            sendRepository,
            sendInputMapper,
            sendAmountMapper,
            transactionBuilder,
            getFeeUseCase,
            resourcesRepository,
            sendOutputMapper,
            sendFeeMapper,
            syncManager,
            walletController,
            currencyFormatter,
            analyticsParamProvider,
            transactionValidator,
            sendInputValidator,
            checkHasPendingTransactionUseCase,
            addressValidator,
            transactionSigner,
            getBalanceUseCase
        )
    }
}
