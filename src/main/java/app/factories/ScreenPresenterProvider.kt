/*
 * Builds one of two unrelated objects, depending on which constructor was used. Each constructor
 * fixes mode and fills the same eleven shared fields. The wallet constructor stores wallet
 * gateways in them. The notifications constructor stores presenter dependencies. get branches on
 * mode and casts every field back to the type that constructor stored, so each field's meaning
 * depends on mode. Changing a parameter in either constructor requires the matching cast in get to
 * change with it. A mismatch surfaces only at runtime as a ClassCastException.
 */
package app.factories

import B5.ByteBufferEncoder
import Ea.WalletRepository
import F3.GeneralSourceFactory
import F3.MessagesSourceFactory
import G3.DogeGateway
import J8.Factory
import J8.ValueFactory
import Nb.WalletDao
import O1.BitcoinCashGateway
import O2.InboxItemBuilderFactory
import Og.InboxItemBuilder
import Og.ScreenType
import P2.ApiClient
import Qa.TransfersSourceFactory
import Ra.RippleGateway
import Sc.ErrorMessageProvider
import Ta.WalletDataSource
import Xn.Provider
import Yd.CacheRepository
import Zd.QuoteRepository
import Zf.GeneralNotificationsPm
import Zf.MessagesNotificationsPm
import Zf.NotificationsPm
import Zf.TransfersNotificationsPm
import app.transaction4.SessionRepository
import app.ui.popup.ToastNotifier
import k4.RenleLixGateway
import qa.BitcoinGateway2
import app.presentation.GeneralSource
import app.presentation.MessagesSource
import app.presentation.TransfersSource
import app.transactions2.TokenGateway
import app.wallet.balance.GetAllWalletsUseCase

/**
 * Provider shared by two graphs: mode 0 builds the notifications presenter for a screen type,
 * mode 1 builds [GetAllWalletsUseCase].
 */
class ScreenPresenterProvider : Factory<Any> {
  /**
   * Set once per constructor: 0 for the notifications graph, 1 for the wallet graph. get treats
   * any value other than 0 as the wallet branch.
   */
  val mode: Int
  /**
   * Typed Any because the notifications constructor stores a ByteBufferEncoder here and the wallet
   * constructor stores a Provider. Only the wallet branch reads it, casting it to Provider.
   */
  val moduleOrWalletDao: Any
  val fiatSymbolOrBitcoinCashGateway: Provider<*>
  val notificationsGatewayOrApiClient: Provider<*>
  val messagesSourceOrSessionRepository: Provider<*>
  val generalSourceOrRippleGateway: Provider<*>
  val notificationInteractorOrDogeGateway: Provider<*>
  val screenTypeOrTokenGateway: Provider<*>
  val errorHandlerOrWalletRepository: Provider<*>
  val messageNotifierOrRenleLixGateway: Provider<*>
  /**
   * Declared as Factory rather than Provider because both values stored here, the wallet data
   * source and InboxItemBuilderFactory, arrive as Factory types.
   */
  val inboxItemBuilderOrWalletDataSource: Factory<*>
  val transfersSourceOrBitcoinGateway: Provider<*>

  /**
   * Wallet-mode constructor. Each argument is stored in the field whose name ends with it, even
   * though the parameter order differs from the field order. get's else branch reads them back
   * using the same pairing.
   */
  constructor(
    apiClient: Provider<*>,
    dogeGateway: Provider<*>,
    walletRepository: Provider<*>,
    renleLixGateway: Provider<*>,
    walletDao: Provider<*>,
    bitcoinCashGateway: Provider<*>,
    tokenGateway: Provider<*>,
    sessionRepository: Provider<*>,
    rippleGateway: Provider<*>,
    walletDataSource: Factory<*>,
    bitcoinGateway: Provider<*>
  ) {
    mode = 1
    notificationsGatewayOrApiClient = apiClient
    notificationInteractorOrDogeGateway = dogeGateway
    errorHandlerOrWalletRepository = walletRepository
    messageNotifierOrRenleLixGateway = renleLixGateway
    moduleOrWalletDao = walletDao
    fiatSymbolOrBitcoinCashGateway = bitcoinCashGateway
    screenTypeOrTokenGateway = tokenGateway
    messagesSourceOrSessionRepository = sessionRepository
    generalSourceOrRippleGateway = rippleGateway
    inboxItemBuilderOrWalletDataSource = walletDataSource
    transfersSourceOrBitcoinGateway = bitcoinGateway
  }

  /**
   * Notifications-mode constructor. fiatSymbol and screenType are ValueFactory instances whose
   * value is read directly, while the three source factories are resolved through get.
   */
  constructor(
    module: ByteBufferEncoder,
    fiatSymbol: ValueFactory,
    notificationsGateway: Provider<*>,
    messagesSource: MessagesSourceFactory,
    generalSource: GeneralSourceFactory,
    notificationInteractor: Provider<*>,
    screenType: ValueFactory,
    errorHandler: Provider<*>,
    systemMessageNotifier: Provider<*>,
    inboxItemBuilder: InboxItemBuilderFactory,
    transfersSource: TransfersSourceFactory
  ) {
    mode = 0
    moduleOrWalletDao = module
    fiatSymbolOrBitcoinCashGateway = fiatSymbol
    notificationsGatewayOrApiClient = notificationsGateway
    messagesSourceOrSessionRepository = messagesSource
    generalSourceOrRippleGateway = generalSource
    notificationInteractorOrDogeGateway = notificationInteractor
    screenTypeOrTokenGateway = screenType
    errorHandlerOrWalletRepository = errorHandler
    messageNotifierOrRenleLixGateway = systemMessageNotifier
    inboxItemBuilderOrWalletDataSource = inboxItemBuilder
    transfersSourceOrBitcoinGateway = transfersSource
  }

  /**
   * Every dependency of the chosen branch is resolved from its provider on each call before
   * anything is constructed.
   */
  override fun get(): Any {
    when (mode) {
      0 -> {
        // The fiat symbol is a fixed value held by the ValueFactory rather than a provided
        // instance, so it is read through value and cast to String.
        val fiatSymbol = (fiatSymbolOrBitcoinCashGateway as ValueFactory).value as String
        val notificationsGateway = notificationsGatewayOrApiClient.get() as CacheRepository
        val messagesSource =
            (messagesSourceOrSessionRepository as MessagesSourceFactory).get() as MessagesSource
        val generalSource = (generalSourceOrRippleGateway as GeneralSourceFactory).get() as GeneralSource
        val notificationInteractor = notificationInteractorOrDogeGateway.get() as QuoteRepository
        val screenType = (screenTypeOrTokenGateway as ValueFactory).value as ScreenType
        val errorHandler = errorHandlerOrWalletRepository.get() as ErrorMessageProvider
        val systemMessageNotifier = messageNotifierOrRenleLixGateway.get() as ToastNotifier
        val inboxItemBuilder =
            (inboxItemBuilderOrWalletDataSource as InboxItemBuilderFactory).get() as InboxItemBuilder
        val transfersSource =
            (transfersSourceOrBitcoinGateway as TransfersSourceFactory).get() as TransfersSource
        // The presenter subclass follows the ScreenType ordinal, so reordering that enum changes
        // which presenter a screen gets. For example, ordinal 1 yields MessagesNotificationsPm
        // built with messagesSource. All three receive the same other six dependencies in the same
        // order, and an ordinal outside 0..2 throws.
        val presenter: NotificationsPm = when (screenType.ordinal) {
          0 -> TransfersNotificationsPm(
              fiatSymbol, notificationInteractor, transfersSource, notificationsGateway,
              errorHandler, systemMessageNotifier, inboxItemBuilder
          )
          1 -> MessagesNotificationsPm(
              fiatSymbol, notificationInteractor, messagesSource, notificationsGateway,
              errorHandler, systemMessageNotifier, inboxItemBuilder
          )
          2 -> GeneralNotificationsPm(
              fiatSymbol, notificationInteractor, generalSource, notificationsGateway,
              errorHandler, systemMessageNotifier, inboxItemBuilder
          )
          else -> throw NoWhenBranchMatchedException()
        }
        return presenter
      }
      else -> {
        // Wallet branch: each field is resolved once and cast to its wallet-side type, mirroring
        // the pairing made in the first constructor.
        val apiClient = notificationsGatewayOrApiClient.get() as ApiClient
        val dogeGateway = notificationInteractorOrDogeGateway.get() as DogeGateway
        val walletRepository = errorHandlerOrWalletRepository.get() as WalletRepository
        val renleLixGateway = messageNotifierOrRenleLixGateway.get() as RenleLixGateway
        // This field is typed Any, so it needs an explicit cast to Provider before get can be
        // called on it.
        val walletDao = (moduleOrWalletDao as Provider<*>).get() as WalletDao
        val bitcoinCashGateway = fiatSymbolOrBitcoinCashGateway.get() as BitcoinCashGateway
        val tokenGateway = screenTypeOrTokenGateway.get() as TokenGateway
        val sessionRepository = messagesSourceOrSessionRepository.get() as SessionRepository
        val rippleGateway = generalSourceOrRippleGateway.get() as RippleGateway
        val walletDataSource = inboxItemBuilderOrWalletDataSource.get() as WalletDataSource
        val bitcoinGateway = transfersSourceOrBitcoinGateway.get() as BitcoinGateway2
        // Arguments are passed positionally in GetAllWalletsUseCase's own parameter order, which
        // is neither the field order nor the constructor order.
        return GetAllWalletsUseCase(
            walletRepository, dogeGateway, walletDao, bitcoinCashGateway, apiClient, rippleGateway,
            walletDataSource, sessionRepository, renleLixGateway, bitcoinGateway, tokenGateway
        )
      }
    }
  }
}
