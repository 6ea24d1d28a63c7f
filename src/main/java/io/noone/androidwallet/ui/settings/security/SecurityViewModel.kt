package io.noone.androidwallet.ui.settings.security

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import biometric.IsBiometricEnabledUseCase
import credentials.CredentialGateway
import app.di8.SecurityComponentImpl
import disposables.DisposableBag
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import pin.GetPinUseCase
import app.bundle.observeOnMainFlowable
import rxext.subscribeOnBackground
import securitystate.SecurityStates
import app.sendlimit.GetSendDailyLimit
import usecases.GetWalletIdUseCase

/**
 * Built by hand from the security component's providers rather than by field injection, so all
 * four use cases are final and set in init.
 */
class SecurityViewModel(args: Bundle?) : BaseViewModel(args) {

    val walletUseCase: GetWalletIdUseCase
    val pinUseCase: GetPinUseCase
    val credentialGateway: CredentialGateway
    val isBiometricEnabledUseCase: IsBiometricEnabledUseCase

    /**
     * Read at the moment each combined state is built, so changing it alone does not emit a new
     * SecurityStates.
     */
    var isBiometricChecked = false

    val securityState = MutableLiveData<SecurityStates>()
    val biometricEnabled = MutableLiveData<Boolean>()
    val pinEnabled = MutableLiveData<Boolean>()

    init {
        // The bag is local and never disposed here, so these subscriptions outlive the view model.
        val subscriptions = DisposableBag()
        val component = App.component().securityBuilder().component
        SecurityComponentImpl(component)
        walletUseCase = GetWalletIdUseCase(component.walletIdSourceProvider.get())
        credentialGateway = component.credentialGatewayProvider.get()
        isBiometricEnabledUseCase = IsBiometricEnabledUseCase(component.credentialGatewayProvider.get())
        pinUseCase = GetPinUseCase(component.credentialGatewayProvider.get())
        subscriptions.add(
            GetSendDailyLimit(component.sendDailyLimitSourceProvider.get()).execute()
                .map { it.signum() != 0 }
                .observeOnMainFlowable()
                .subscribe({
                    pinEnabled.value = it
                }, { Logger.e(it) })
        )
        // Emits only after both backup state and payload have emitted at least once, then on every
        // change of either.
        val combined = Flowable.combineLatest(
            credentialGateway.observeBackupState()
                .map { it.isCompleted },

            credentialGateway.observeBackupPayload()
                .map { it.isNotEmpty() },

            BiFunction { isBackedUp: Boolean, hasPayload: Boolean ->
                SecurityStates.from(isBackedUp, hasPayload, isBiometricChecked)
            }
        )
        subscriptions.add(
            combined.subscribeOnBackground()
                .observeOnMainFlowable()
                .subscribe({
                    securityState.value = it
                }, { Logger.e(it) })
        )
        // Tied to viewModelScope, so this collection stops when the view model is cleared.
        isBiometricEnabledUseCase.credentialGateway.isBiometricEnabledFlow()
            .onEach {
                biometricEnabled.value = it
            }.launchIn(viewModelScope)
    }
}
