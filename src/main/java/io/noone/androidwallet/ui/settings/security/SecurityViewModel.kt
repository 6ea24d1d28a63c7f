/*
 * Builds its use cases from the security component and exposes three live values. pinEnabled comes
 * from the send daily limit, securityState from combining the Google and regular backup status
 * streams, and biometricEnabled from a coroutine flow. The Rx subscriptions go into a local bag
 * that is released when viewModelScope's job completes. loadContent takes one more snapshot of the
 * backup state.
 */
package io.noone.androidwallet.ui.settings.security

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import biometric.IsBiometricEnabledUseCase
import app.coinrate.CoinUsdRateDaoContract as CredentialGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import pin.GetPinUseCase
import app.bundle.observeOnMainFlowable
import app.bundle.subscribeOnIoFlowable as subscribeOnBackground
import app.settings.security.BackupResultCombiner
import app.settings.security.SecurityLevel as SecurityStates
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.sendlimit.GetSendDailyLimit
import app.wallet.sync.WatchUserIdUseCase as GetWalletIdUseCase

class SecurityViewModel(args: Bundle?) : BaseViewModel(args) {

    /**
     * These four are plain vals assigned in init, so nothing may read them before init has built
     * them from the component.
     */
    val walletUseCase: GetWalletIdUseCase
    val pinUseCase: GetPinUseCase
    val credentialGateway: CredentialGateway
    val isBiometricEnabledUseCase: IsBiometricEnabledUseCase

    var isBiometricChecked = false

    /** The analytics the screen's rows report their clicks to. */
    val securityAnalytics: PriceAlertAnalyticsTracker = App.appComponent.analyticsTracker

    /**
     * The backup state produced by BackupResultCombiner, set on the main thread.
     */
    val securityState = MutableLiveData<SecurityStates>()
    val biometricEnabled = MutableLiveData<Boolean>()
    val pinEnabled = MutableLiveData<Boolean>()

    init {
        // The bag is local and is disposed when viewModelScope is cancelled as the view model is cleared.
        val subscriptions = DisposableBag()
        // viewModelScope's job is cancelled when the view model is cleared, so this hook stands in
        // for onCleared and disposes every subscription added below.
        viewModelScope.coroutineContext[Job]?.invokeOnCompletion { subscriptions.dispose() }
        val component = App.appComponent.securityBuilder().component
        walletUseCase = GetWalletIdUseCase(component.walletIdSourceProvider.get())
        credentialGateway = component.credentialGatewayProvider.get()
        isBiometricEnabledUseCase = IsBiometricEnabledUseCase(component.credentialGatewayProvider.get())
        pinUseCase = GetPinUseCase(component.credentialGatewayProvider.get())
        // A non-zero daily limit counts as having the PIN on: a limit of 0 gives false, while 150
        // (or any negative value) gives true.
        subscriptions.add(
            GetSendDailyLimit(component.sendDailyLimitSourceProvider.get()).execute()
                .map { it.signum() != 0 }
                .observeOnMainFlowable()
                .subscribe({
                    pinEnabled.value = it
                }, { Logger.e(it) })
        )
        // combineLatest emits nothing until both backup streams have emitted once, then emits
        // again whenever either one changes.
        val combined = Flowable.combineLatest(
            credentialGateway.getBackupGoogleStatusFlowable(),

            credentialGateway.getBackupStatusFlowable(),

            BackupResultCombiner(this)
        )
        // The combining runs on the io scheduler, and results come back to the main thread because
        // LiveData.value may only be set there.
        subscriptions.add(
            combined.subscribeOnBackground()
                .observeOnMainFlowable()
                .subscribe({
                    securityState.value = it
                }, { Logger.e(it) })
        )
        // launchIn ties the collection to viewModelScope, so it stops on clear, and
        // viewModelScope's main dispatcher makes setting the value here legal.
        isBiometricEnabledUseCase.walletSettingsGateway.isBiometricEnabledFlow()
            .onEach {
                biometricEnabled.value = it
            }.launchIn(viewModelScope)
    }

    /** Reads the security level again (the first commit's ViewClickListener, kind 0). */
    fun loadContent() {
        // firstOrError takes only the current combined state and then completes; it errors if
        // either stream completes before emitting.
        Flowable.combineLatest(
            credentialGateway.getBackupGoogleStatusFlowable(),
            credentialGateway.getBackupStatusFlowable(),
            BackupResultCombiner(this)
        ).firstOrError()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ securityState.value = it }, { Logger.e(it) })
    }
}
