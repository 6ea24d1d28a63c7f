/*
 * Builds the detail presenter for one transaction, choosing among three presenter classes by the
 * runtime type of the transaction item. get() first reads every injected provider and creates a
 * TxSerializer. A when on the item type then passes a subset of those values into the matching
 * constructor. The return type is Any, so callers must cast the result themselves.
 */
package app.transaction.provider

import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.SubtitledTransactionViewModel
import app.alerts.model.TransactionItem
import app.exchange4.SendState
import app.transactions.ui.TransactionItemsMapper
import app.transactions.ui.TxDetailsMapper
import app.ui.txdetails.JalvenoTxDetailsPm
import app.ui.txdetails.PurchaseTxDetailsPm
import app.ui.txdetails.TxDetailsPm
import app.wallet.balance.CexRateProvider
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.balance.TransactionUseCases
import app.wallet.sync.DecodeRawTransactionUseCase
import app.wallet.sync.ExchangeHoldHandler
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import formatting.TxSerializer
import modules.ModuleDependency
import app.network.NetworkMonitoring as NetworkMonitor
import resources.ResourcesRepository
import app.text.DialogTextProvider as SupportEmail

/**
 * The module parameter is only a constructor argument and is not stored as a property.
 */
class TransactionViewModelFactory(
  module: ModuleDependency,
  private val getAllWalletsUseCaseFactory: javax.inject.Provider<GetAllWalletsUseCase>,
  private val replaceTransactionRepositoryProvider: Xn.a_2<SendState>,
  private val transactionViewModelHolder: J8.b_2<TransactionItem>,
  private val blockchainStoreProvider: Xn.a_2<ExchangeHoldHandler>,
  private val resourcesRepositoryProvider: Xn.a_2<ResourcesRepository>,
  private val networkMonitoringProvider: Xn.a_2<NetworkMonitor>,
  private val walletsStoreProvider: Xn.a_2<TransactionItemsMapper>,
  private val supportEmailHolderProvider: Xn.a_2<TransactionShareUseCase>,
  private val blockExplorerHolderFactory: javax.inject.Provider<SupportEmail>,
  private val walletProviderFactoryFactory: javax.inject.Provider<TxAddressResolver>,
  private val assetsGatewayProvider: Xn.a_2<TxDetailsMapper>,
  private val cryptoOperationFactory: javax.inject.Provider<TransactionUseCases>,
  private val transactionStatusFactory: javax.inject.Provider<CexRateProvider>,
  private val networkStateFactory: javax.inject.Provider<DecodeRawTransactionUseCase>,
) : javax.inject.Provider<Any> {
  override fun get(): Any {
      // All fourteen provider values are resolved before the branch is chosen. A value the
      // selected presenter does not need is still read, and any provider that throws aborts get()
      // for every transaction type.
      val getAllWalletsUseCase = getAllWalletsUseCaseFactory.get()
      val replaceTransactionRepository = replaceTransactionRepositoryProvider.get()
      // The !! turns a null transaction into a NullPointerException here, before any presenter is
      // built. The type checks below smart-cast this non-null value.
      val transaction = transactionViewModelHolder.get()!!
      val exchangeHoldHandler = blockchainStoreProvider.get()
      val resourcesRepository = resourcesRepositoryProvider.get()
      val networkMonitoring = networkMonitoringProvider.get()
      // A new TxSerializer is created on each call, and only TxDetailsPm receives it.
      val txFormatterInteractor = TxSerializer()
      val txStore = walletsStoreProvider.get()
      val transactionShareUseCase = supportEmailHolderProvider.get()
      val supportEmail = blockExplorerHolderFactory.get()
      val walletProviderFactory = walletProviderFactoryFactory.get()
      val exchangeStatusGateway = assetsGatewayProvider.get()
      val transactionUseCases = cryptoOperationFactory.get()
      val cexRateProvider = transactionStatusFactory.get()
      val decodeRawTransactionUseCase = networkStateFactory.get()

      // Order matters: an item that is a SubtitledTransactionViewModel takes the first branch even
      // if it is also an ExchangeTransactionItem. Every other item, including a plain
      // TransactionItem, falls to TxDetailsPm.
      return when (transaction) {
          is SubtitledTransactionViewModel -> {
              // Needs only six values, and the DialogTextProvider from blockExplorerHolderFactory
              // is passed as deps.
              PurchaseTxDetailsPm(
                  transactionResolver = walletProviderFactory,
                  itemsMapper = txStore,
                  shareUseCase = transactionShareUseCase,
                  deps = supportEmail,
                  transaction = transaction,
                  resources = resourcesRepository
              )
          }
          is ExchangeTransactionItem -> {
              // The CexRateProvider goes in as transactionRepository, and the DialogTextProvider
              // goes in as syncDeps.
              JalvenoTxDetailsPm(
                  transaction = transaction,
                  addressResolver = walletProviderFactory,
                  viewModelMapper = exchangeStatusGateway,
                  supportRepository = exchangeHoldHandler,
                  resources = resourcesRepository,
                  transactionRepository = cexRateProvider,
                  itemsMapper = txStore,
                  shareUseCase = transactionShareUseCase,
                  syncDeps = supportEmail
              )
          }
          else ->
              TxDetailsPm(
                  getAllOfflineWalletsUseCase = getAllWalletsUseCase,
                  sendState = replaceTransactionRepository,
                  transaction = transaction,
                  transactionUseCases = transactionUseCases,
                  exchangeHoldHandler = exchangeHoldHandler,
                  networkMonitoring = networkMonitoring,
                  txFormatterInteractor = txFormatterInteractor,
                  decodeRawTransactionUseCase = decodeRawTransactionUseCase,
                  txStore = txStore,
                  transactionShareUseCase = transactionShareUseCase,
                  supportEmail = supportEmail,
                  txAddressResolver = walletProviderFactory
              )
      }
  }
}
