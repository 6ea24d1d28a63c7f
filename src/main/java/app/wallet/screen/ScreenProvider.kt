/*
 * Builds the presentation model for the current screen type. It first resolves every injected
 * provider and holder, then picks one of two models by the type's enum ordinal. Ordinals 1 and 3
 * get a backup-verify model, ordinals 0, 2 and 4 get a wallet-loading model, and any other ordinal
 * throws IllegalStateError. The secondary constructor accepts wildcard-typed providers and
 * holders, casts them to the primary constructor's types, and then delegates.
 */
package app.wallet.screen

import app.api3.TransactionRepository
import backup.BackupUiController
import app.backup.router.BackupCompletedRouter
import app.backup2.BackupVerifyPm
import app.backup2.LoadWalletsPm
import app.gateway.DataStoreGateway
import app.di4.BalanceDaoFactory
import app.di4.DaoServiceProvider
import app.domain.login.LogoutUseCaseProvider
import app.erc20.send.EvmUseCaseProvider2
import app.errors.IllegalStateError
import app.factory.Factory
import app.factory.ValueHolder
import app.factory.value
import app.models.ScreenType
import app.notification.NotificationMapper
import app.provider.Provider
import app.push4.PushTokenRegistrar

/**
 * Because of erasure, the generic casts in the secondary constructor are unchecked. A holder or
 * provider with the wrong element type therefore passes construction and fails only when get()
 * uses its value.
 */
class ScreenProvider(
    private val deleteAccountHandler: NotificationMapper,
    private val walletProvider: EvmUseCaseProvider2,
    private val backupProvider: BalanceDaoFactory,
    private val routerProvider: ValueHolder<ScreenType>,
    private val screenRouter: DaoServiceProvider<wallet.create.WalletCreationSource>,
    private val resourceProvider: LogoutUseCaseProvider,
    private val credentialGatewayProvider: Provider<TransactionRepository>,
    private val backupRouterProvider: ValueHolder<BackupCompletedRouter>,
    private val deletePushTokenProvider: Provider<PushTokenRegistrar>,
    private val dataStoreProvider: Provider<DataStoreGateway>,
    private val googleAuthProvider: Provider<BackupUiController>,

    ) : Factory {

    /** The graph as app.backup2.ScreenModelProvider builds it: its providers typed by the names it reads the root's bindings by. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        deleteAccountHandler: NotificationMapper,
        walletProvider: EvmUseCaseProvider2,
        backupProvider: BalanceDaoFactory,
        routerProvider: ValueHolder<*>,
        screenRouter: DaoServiceProvider<*>,
        resourceProvider: app.domain.login.AccountInteractorFactory,
        credentialGatewayProvider: javax.inject.Provider<*>,
        backupRouterProvider: ValueHolder<*>,
        deletePushTokenProvider: javax.inject.Provider<*>,
        dataStoreProvider: javax.inject.Provider<*>,
        googleAuthProvider: Provider<BackupUiController>,
    ) : this(
        deleteAccountHandler, walletProvider, backupProvider, routerProvider as ValueHolder<ScreenType>,
        screenRouter as DaoServiceProvider<wallet.create.WalletCreationSource>, resourceProvider as app.domain.login.ServiceFactory,
        credentialGatewayProvider as Provider<TransactionRepository>, backupRouterProvider as ValueHolder<BackupCompletedRouter>,
        deletePushTokenProvider as Provider<PushTokenRegistrar>, dataStoreProvider as Provider<DataStoreGateway>, googleAuthProvider,
    )

    /**
     * All ten dependencies are fetched on each call, before the branch is chosen, including those
     * the chosen model does not take.
     */
    override fun get(): Any {
        val walletsObserver = walletProvider.get()
        val backupObserver = backupProvider.get()
        val screenType = routerProvider.value
        val walletService = screenRouter.get()
        val logoutUseCase = resourceProvider.get()
        val credentialGateway = credentialGatewayProvider.get()
        val backupCompletedRouter = backupRouterProvider.value
        val deletePushTokenUseCase = deletePushTokenProvider.get()
        val dataStoreGateway = dataStoreProvider.get()
        val googleAuthenticationGateway = googleAuthProvider.get()
        // Screen types are matched by their declaration order
        return when (screenType.ordinal) {
            // For example, ordinal 3 lands here. isDeleteAccount is true only when the type equals
            // DELETE_ACCOUNT, and the push token registrar is passed as the delete-account
            // handler.
            1, 3 -> BackupVerifyPm(
                type = screenType,
                walletsObserver = walletsObserver,
                walletProvider = walletService,
                logoutUseCase = logoutUseCase,
                showAlert = backupCompletedRouter,
                deleteAccountHandler = deletePushTokenUseCase,
                isDeleteAccount = screenType == ScreenType.DELETE_ACCOUNT,
                dataStoreGateway = dataStoreGateway,
                googleAuthController = googleAuthenticationGateway,
            )

            // Reordering ScreenType constants or inserting new ones changes which model these
            // ordinals select. For example, a new constant inserted at position 0 moves every
            // existing ordinal up by one.
            0, 2, 4 -> LoadWalletsPm(
                backupObserver = backupObserver,
                walletProvider = walletService,
                credentialGateway = credentialGateway,
                alerts = backupCompletedRouter,
            )

            else -> throw IllegalStateError()
        }
    }
}
