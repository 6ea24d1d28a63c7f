/*
 * Builds a new PinController on every get call by taking one value from each injected source and
 * passing them positionally to its constructor. Most sources are loosely typed factories or
 * ValueHolders, so their results are cast to the types the constructor needs. A source that yields
 * anything else fails with ClassCastException when get runs, not when this provider is
 * constructed. Only the ResourcesRepository and BackupUiController providers are typed, and
 * AppUtils is created inside get rather than injected.
 */
package app.auth.di

import approval.ApproveResponseMapper
import dagger.internal.Factory
import inject.ValueHolder
import providers.Provider
import resources.ResourcesRepository
import common.Optional
import app.models.AuthDestination
import app.util.AppUtils
import app.main.rx.PinController
import app.wallet.ripple.NetworkProvider
import app.di4.ApiDaoFactory
import app.di4.AddressDaoFactory
import app.di4.ChainDaoFactory
import app.di4.DaoJMapperFactory
import app.di4.MarketDaoFactory
import app.di4.MultiDaoFactory
import app.di4.NotificationDaoFactory
import di.providers.SwitchingProvider
import app.credentials.LoginCredentialsUseCase
import app.credentials.CredentialGatewayHolder
import app.wallet.sync.CredentialBootstrap
import app.wallet.sync.CredentialCheckUseCase
import app.wallet.sync.CredentialHolder
import app.wallet.sync.CredentialHolder2
import app.device.DeviceGateway
import devices.gateway.DeviceGatewayHolder
import backup.BackupUiController
import backup.usecases.RefreshBackupUseCase
import app.domain.login.LogoutFromBackupAlertUseCase
import app.domain.login.LogoutUseCaseProvider

/**
 * Parameter names do not show what each source yields; the casts in get decide it. For example,
 * settingsProvider must produce a DeviceGateway and countryProvider a CredentialHolder.
 */
class AuthFlowProvider(
    private val module: ApproveResponseMapper,
    private val interactorProvider: ChainDaoFactory,
    private val callerProvider: ValueHolder,
    private val backupScreenTypeProvider: ValueHolder,

    private val settingsProvider: NotificationDaoFactory,
    private val preferencesProvider: AddressDaoFactory,
    private val countryProvider: MarketDaoFactory,
    private val fiatProvider: DaoJMapperFactory,
    private val assetProvider: MultiDaoFactory,
    private val networkProvider: NetworkProvider,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    private val currencyProvider: ApiDaoFactory,
    private val userProvider: SwitchingProvider,
    private val googleAuthProvider: Provider<BackupUiController>,
    private val paymentProvider: LogoutUseCaseProvider)
    : Factory<PinController> {

    /**
     * Arguments must stay in the order of PinController's parameter list. Because generics are
     * erased, the Optional cast checks only the outer type, not what it holds.
     */
    override fun get(): PinController = PinController(
        interactorProvider.get() as LoginCredentialsUseCase,
        callerProvider.value as AuthDestination,
        backupScreenTypeProvider.value as Optional<*>,

        settingsProvider.get() as DeviceGateway,
        preferencesProvider.get() as DeviceGatewayHolder,
        countryProvider.get() as CredentialHolder,
        fiatProvider.get() as CredentialCheckUseCase,
        assetProvider.get() as CredentialHolder2,
        networkProvider.get() as CredentialBootstrap,
        resourcesRepositoryProvider.get(),
        AppUtils(),
        currencyProvider.get() as CredentialGatewayHolder,
        userProvider.get() as RefreshBackupUseCase,
        googleAuthProvider.get(),
        paymentProvider.get() as LogoutFromBackupAlertUseCase
        )

}
