/*
 * Assembles a SendTransactionUseCase from eighteen collaborators each time get() runs. The send
 * repository comes from a Provider, and every other piece comes from its own factory, whose result
 * is cast to the type the use case expects. Lookups run in declaration order, and construction
 * happens only after all of them succeed.
 */
package app.util

import app.addresses.AddressValidator
import app.addresses.AddressValidatorFactory
import app.balance.BalanceChecker
import app.balance.BalanceCheckerFactory
import app.di.Factory
import app.di.Provider
import app.erc20.send.Erc20TransferBuilder
import app.erc20.send.Erc20TransferBuilderFactory
import app.erc20.send.EvmTransactionBuilder
import app.erc20.send.EvmTransactionBuilderFactory
import app.evm.gas.GasLimitEstimator
import app.evm.gas.GasLimitEstimatorFactory
import app.evm.gas.NonceProvider
import app.evm.gas.NonceProviderFactory
import app.factories.FeeCalculatorFactory
import app.memo.MemoEncoder
import app.memo.MemoEncoderFactory
import app.memo.MemoValidator
import app.memo.MemoValidatorFactory
import app.network.TransactionBroadcasterFactory
import app.receipts.PostTransactionReceipt
import app.send.broadcast.BroadcastResultMapper
import app.send.broadcast.BroadcastResultMapperFactory
import app.send.broadcast.TransactionBroadcaster
import app.send.data.SendRepository
import app.send.factories.TransactionValidatorFactory
import app.send.fees.FeeCalculator
import app.send.signing.TransactionSigner
import app.wallet.ada.SendTransactionUseCase
import app.send.validation.TransactionValidator
import app.transactions.PendingTransactionStore
import app.transactions.PendingTransactionStoreFactory
import app.transactions.TransactionHistoryUpdater
import app.transactions.TransactionHistoryUpdaterFactory
import app.transactions.TransactionSignerFactory
import app.utxo.UtxoSelector
import app.utxo.UtxoSelectorFactory

/**
 * Each field is a source rather than an instance, so one SendTransactionFactory can produce many
 * use cases. Whether those use cases share objects depends only on what the Provider and the
 * factories return.
 */
class SendTransactionFactory(
    val module: Any,
    val sendRepositoryProvider: Provider<SendRepository>,
    val transactionValidatorFactory: TransactionValidatorFactory,
    val feeCalculatorFactory: FeeCalculatorFactory,
    val erc20TransferBuilderFactory: Erc20TransferBuilderFactory,
    val transactionSignerFactory: TransactionSignerFactory,
    val evmTransactionBuilderFactory: EvmTransactionBuilderFactory,
    val transactionBroadcasterFactory: TransactionBroadcasterFactory,
    val broadcastResultMapperFactory: BroadcastResultMapperFactory,
    val balanceCheckerFactory: BalanceCheckerFactory,
    val addressValidatorFactory: AddressValidatorFactory,
    val postTransactionReceiptFactory: Factory<*>,
    val pendingTransactionStoreFactory: PendingTransactionStoreFactory,
    val transactionHistoryUpdaterFactory: TransactionHistoryUpdaterFactory,
    val nonceProviderFactory: NonceProviderFactory,
    val gasLimitEstimatorFactory: GasLimitEstimatorFactory,
    val utxoSelectorFactory: UtxoSelectorFactory,
    val memoEncoderFactory: MemoEncoderFactory,
    val memoValidatorFactory: MemoValidatorFactory
) : Factory<Any> {
    /**
     * All dependencies are resolved before construction: if any cast fails with
     * ClassCastException, no use case is created and the objects fetched so far are not passed on.
     */
    override fun get(): Any {
        // sendRepositoryProvider is typed as Provider<SendRepository>, so this is the only fetch
        // without a cast; the casts below assume each factory's get() yields exactly the listed
        // type.
        val sendRepository = sendRepositoryProvider.get()
        val transactionValidator = transactionValidatorFactory.get() as TransactionValidator
        val feeCalculator = feeCalculatorFactory.get() as FeeCalculator
        val erc20TransferBuilder = erc20TransferBuilderFactory.get() as Erc20TransferBuilder
        val transactionSigner = transactionSignerFactory.get() as TransactionSigner
        val evmTransactionBuilder = evmTransactionBuilderFactory.get() as EvmTransactionBuilder
        val transactionBroadcaster = transactionBroadcasterFactory.get() as TransactionBroadcaster
        val broadcastResultMapper = broadcastResultMapperFactory.get() as BroadcastResultMapper
        val balanceChecker = balanceCheckerFactory.get() as BalanceChecker
        val addressValidator = addressValidatorFactory.get() as AddressValidator
        // postTransactionReceiptFactory is a bare Factory<*>, so this cast alone ties its result
        // to PostTransactionReceipt.
        val postTransactionReceipt = postTransactionReceiptFactory.get() as PostTransactionReceipt
        val pendingTransactionStore = pendingTransactionStoreFactory.get() as PendingTransactionStore
        val transactionHistoryUpdater = transactionHistoryUpdaterFactory.get() as TransactionHistoryUpdater
        val nonceProvider = nonceProviderFactory.get() as NonceProvider
        val gasLimitEstimator = gasLimitEstimatorFactory.get() as GasLimitEstimator
        val utxoSelector = utxoSelectorFactory.get() as UtxoSelector
        val memoEncoder = memoEncoderFactory.get() as MemoEncoder
        val memoValidator = memoValidatorFactory.get() as MemoValidator
        // The arguments are positional and must stay in the constructor's order. To add a
        // dependency, add a field, a fetch with its cast, and an argument together.
        return SendTransactionUseCase(
            sendRepository,
            transactionValidator,
            feeCalculator,
            erc20TransferBuilder,
            transactionSigner,
            evmTransactionBuilder,
            transactionBroadcaster,
            broadcastResultMapper,
            balanceChecker,
            addressValidator,
            postTransactionReceipt,
            pendingTransactionStore,
            transactionHistoryUpdater,
            nonceProvider,
            gasLimitEstimator,
            utxoSelector,
            memoEncoder,
            memoValidator
        )
    }
}
