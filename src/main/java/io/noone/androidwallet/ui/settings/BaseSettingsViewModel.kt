/*
 * Builds the settings screen's row list and keeps the values its rows read. The constructor builds
 * a settings component from the app component and takes its gateways and use cases from it. It
 * then subscribes each source (backup status, biometric flag, prime status, fiat code, theme,
 * daily send limit, support email) and pushes each value into a state relay or LiveData. One
 * combineLatest joins six of those relays with the connected-account login stream and maps them
 * through the items mapper into content, so the list is rebuilt whenever any one of them changes.
 * Rx subscriptions share one disposable bag that onCleared disposes, while coroutine work runs in
 * viewModelScope.
 */
package io.noone.androidwallet.ui.settings

import analytics.SettingsAnalytics
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CredentialsApiFactory
import backup.BackupStatus
import app.email.EmailProvider
import app.email.EmailTypeEntity
import biometric.IsBiometricEnabledUseCase
import app.storage.AppVersionProvider as BuildInfoProvider
import credentials.CredentialsRepository
import datastore.DataStoreGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import extensions.applySchedulers
import app.bundle.observeOnMain
import app.bundle.observeOnMain as observeOnMainThread
import app.bundle.subscribeOnIo
import app.bundle.subscribeOnIo as subscribeOnIoThread
import fiat.FiatCurrencyGateway
import firebase.FirebaseDataProvider
import app.coinrate.CoinUsdRateDaoContract as WalletSettingsGateway
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import app.list.LoadingItemModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.settings4.ObserveWalletIdCoroutine
import logging.Logger
import mapper.SettingsItemsMapper
import module.SettingsModule
import app.state.StateHolder as StateRelay
import app.sendlimit.GetSendDailyLimit as GetSendDailyLimitUseCase
import subscription.SubscriptionGateway
import app.wallet10.ThemeMode
import usecase.GetBackupStatusUseCase

class BaseSettingsViewModel(args: Bundle) : BaseViewModel(args) {

    /**
     * Holds every Rx subscription started in init. onCleared disposes it, and once it is disposed
     * any disposable added to it is disposed at once.
     */
    private val compositeDisposable = DisposableBag()
    /**
     * The rows the items mapper builds. It is written only by the combineLatest subscriber, with
     * setValue.
     */
    val content = MutableLiveData<List<LoadingItemModel>>()
    /**
     * The relays with a start value let combineLatest emit before their real sources answer. The
     * screen first shows these defaults and then updates as each source reports.
     */
    val backupStatus = StateRelay.createDefault(BackupStatus(false))
    val isBiometricEnabled = StateRelay.createDefault(false)
    private val isPrimeUser = StateRelay.createDefault(false)
    val themeMode = StateRelay.createDefault(ThemeMode.SYSTEM)
    /**
     * This relay has no start value. combineLatest needs one value from every source, so content
     * stays unset until getSendDailyLimitUseCase emits its first limit.
     */
    private val dailyLimit = StateRelay.create<String>()
    /**
     * Starts with a default so the row list does not wait for the selected-currency flow. The fiat
     * currency subscription in init replaces it with the selected code.
     */
    private val currencyCode = StateRelay.createDefault("")

    /** The selected fiat currency's code, under the name the currency picker's callback sets it by (app.cardano.DispatchingFunction). */
    val selectedCurrency get() = currencyCode

    init {
        // Created but not stored
        StateRelay.createDefault(false)
    }

    /**
     * Set from firebaseDataProvider.fetchData in init. It stays unset if that fetch fails, since
     * the failure is only logged.
     */
    val supportEmail = MutableLiveData<String>()

    /** The loaded settings value (app.cylevan.CompositeHandler's last kind hands walletdata.WalletSettings' value here). */
    val settings = state.ValueHolders.create(this)

    /** The user name a push token's registration answers with (app.settings4.PushTokenConsumer). */
    val userName = StateRelay.create<Any>()

    /** The wallet id the header shows (ObserveWalletIdCoroutine publishes it here). */
    val errorMessage = MutableLiveData<String>()

    /**
     * Built from the app component's resources repository when the view model is constructed, and
     * shared with externalActionProvider below.
     */
    val emailProvider = EmailProvider(App.appComponent.resourcesRepository)

    /** The support email as a link to open (app.settings4.supportClickContinuation). */
    val externalActionProvider = app.settings4.SupportEmailLinkProvider(emailProvider)

    /** A support row: the mail app opens with the email of that kind. */
    suspend fun emailClick(type: EmailTypeEntity) = app.settings4.EmailClickedCoroutine(this, type).emailClicked()

    /** Help: the support email. */
    suspend fun supportClick() = emailClick(EmailTypeEntity.SUPPORT)

    /**
     * Assigned in the init block below from the settings component's analytics gateway.
     */
    lateinit var analytics: SettingsAnalytics
    /** The screen's events, under the name the security row's click sends by (app.ui.SettingsClickListener kind 3 and up). */
    @JvmField val eventLiveData = events
    private lateinit var itemsMapper: SettingsItemsMapper
    /** The row builder, under the name the first commit's settings role of app.bits.WalletViewMapper reads it by. */
    val settingsModelMapper: SettingsItemsMapper get() = itemsMapper
    /**
     * Everything from here down to fiatCurrencyGateway is assigned in the init block that follows.
     * Kotlin runs initializers and init blocks in declaration order, so moving that block above
     * these declarations would make it write fields that are not yet declared.
     */
    private lateinit var isBiometricEnabledUseCase: IsBiometricEnabledUseCase
    private lateinit var dataStoreGateway: DataStoreGateway
    private lateinit var getSendDailyLimitUseCase: GetSendDailyLimitUseCase
    private lateinit var firebaseDataProvider: FirebaseDataProvider
    private lateinit var subscriptionGateway: SubscriptionGateway
    private lateinit var buildInfoProvider: BuildInfoProvider
    private lateinit var walletSettingsGateway: WalletSettingsGateway
    /** The credentials, where the wallet id (the user id) is stored. */
    val credentialGateway: WalletSettingsGateway get() = walletSettingsGateway
    private lateinit var getBackupStatusUseCase: GetBackupStatusUseCase
    private lateinit var fiatCurrencyGateway: FiatCurrencyGateway

    init {
        // The builder must get its SettingsModule before build(). The built component supplies the
        // remote settings, and through appComponentImpl it supplies every other dependency here.
        val settingsComponentBuilder = App.appComponent.settingsComponentBuilder()
        settingsComponentBuilder.settingsModule = SettingsModule()
        val settingsComponent = settingsComponentBuilder.build()
        val appComponent = settingsComponent.appComponentImpl
        analytics = SettingsAnalytics(appComponent.analyticsGatewayProvider.get())
        // The remote settings reach only the items mapper, alongside the resources provider.
        val remoteSettings = settingsComponent.remoteSettingsProvider.get()
        itemsMapper = SettingsItemsMapper(appComponent.resourcesProvider.get(), remoteSettings)
        isBiometricEnabledUseCase = IsBiometricEnabledUseCase(appComponent.walletSettingsGatewayProvider.get())
        dataStoreGateway = appComponent.dataStoreGatewayProvider.get()
        getSendDailyLimitUseCase = GetSendDailyLimitUseCase(appComponent.sendLimitGatewayProvider.get())
        firebaseDataProvider = appComponent.firebaseDataProviderProvider.get()
        subscriptionGateway = appComponent.subscriptionGateway()
        buildInfoProvider = appComponent.buildInfoProvider()
        walletSettingsGateway = appComponent.walletSettingsGatewayProvider.get()
        // The backup status use case gets both the wallet settings gateway and the backup gateway.
        // Only its walletSettingsGateway is read later, for the backup flowable.
        getBackupStatusUseCase = GetBackupStatusUseCase(
            appComponent.walletSettingsGatewayProvider.get(),
            appComponent.backupGatewayProvider.get()
        )
        fiatCurrencyGateway = appComponent.fiatCurrencyGatewayProvider.get()
        // The header's wallet id.
        viewModelScope.launch { ObserveWalletIdCoroutine(this@BaseSettingsViewModel).observeWalletId() }
        // The repository instance is not kept
        CredentialsRepository(
            CredentialsApiFactory.provideCredentialsApi(appComponent.networkModule, appComponent.apiClientProvider.get()),
            appComponent.credentialDaoProvider.get(),
            appComponent.dataStoreGatewayProvider.get()
        )

        // Parameter order in the lambda must match the source order above, because the mapper
        // takes the values in this order. The first content arrives only after all seven sources
        // have emitted. An error ends this subscription, so after a logged error content stops
        // updating. Because content is written with setValue, which LiveData allows only on the
        // main thread, the observeOnMain step must stay before subscribe.
        compositeDisposable.add(
            Observable.combineLatest(
                backupStatus.hide(),
                isBiometricEnabled.hide(),
                isPrimeUser.hide(),
                currencyCode.hide(),
                themeMode.hide(),
                dailyLimit.hide(),
                dataStoreGateway.connectedAccountLoginFlow()
            ) { status, biometricEnabled, primeUser, currency, theme, limit, settings ->
                itemsMapper.map(status, biometricEnabled, primeUser, currency, theme, limit, settings)
            }
                .subscribeOnIo()
                .observeOnMain()
                .subscribe({ content.value = it }, { Logger.e(it) })
        )

        // isPrimeUser is a suspend call. Until it returns, the rows are built with the relay's
        // false default. If viewModelScope is cancelled first, nothing is accepted.
        viewModelScope.launch {
            isPrimeUser.accept(subscriptionGateway.isPrimeUser())
        }

        // The numeric limit becomes a String with toString before it reaches the relay. Its first
        // value is what unblocks the combined row list.
        compositeDisposable.add(
            getSendDailyLimitUseCase.execute()
                .map { limit -> limit.toString() }
                .observeOnMainThread()
                .subscribe({ dailyLimit.accept(it) }, { Logger.e(it) })
        )

        // A failed fetch is logged and leaves supportEmail without a value.
        compositeDisposable.add(
            firebaseDataProvider.fetchData()
                .applySchedulers()
                .subscribe({ supportEmail.value = it }, { Logger.e(it) })
        )

        // The selected-currency Flow is turned into an Observable with asObservable, and only each
        // currency's code is kept. In RxJava, subscribeOn affects the whole upstream wherever it
        // appears in the chain, so placing it after observeOn still makes the subscription start
        // on the IO side.
        compositeDisposable.add(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow().map { it.code }.asObservable()
                .observeOnMainThread()
                .subscribeOnIoThread()
                .subscribe({ currencyCode.accept(it) }, { Logger.e(it) })
        )

        // Each dark-mode value from the data store becomes the themeMode relay's value and
        // rebuilds the rows.
        compositeDisposable.add(
            dataStoreGateway.observeDarkMode()
                .subscribeOnIoThread()
                .observeOnMainThread()
                .subscribe({ themeMode.accept(it) }, { Logger.e(it) })
        )

        // This is collected as a coroutine Flow in viewModelScope, not added to the bag. It ends
        // when the scope is cancelled on clearing, not by the dispose call in onCleared.
        isBiometricEnabledUseCase.walletSettingsGateway.isBiometricEnabledFlow()
            .onEach(isBiometricEnabled::accept)
            .launchIn(viewModelScope)

        // The flowable emits a plain flag, and each one is wrapped in a new BackupStatus before it
        // is accepted.
        compositeDisposable.add(
            getBackupStatusUseCase.walletSettingsGateway.getBackupStatusFlowable()
                .subscribeOnIoThread()
                .observeOnMainThread()
                .subscribe({ backupStatus.accept(BackupStatus(it)) }, { Logger.e(it) })
        )
    }

    /** The toolbar's back button (app.settings4.ToolbarFragment): the screen closes. */
    fun onBackClicked() {
        // The screen's events LiveData comes from BaseViewModel.
        events.value = app.event.UiEvent.Back
    }

    override fun onCleared() {
        // Rx subscriptions are disposed before super.onCleared, while coroutine collections end
        // with viewModelScope.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
