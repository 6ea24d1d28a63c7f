/*
 * Keeps the login screen state in a MutableStateFlow and exposes it read-only as uiState. At
 * construction it takes its collaborators from the app component and then starts
 * checkGoogleServices in viewModelScope. Sign-in results come back through two callbacks: success
 * runs GoogleAuthAction on this view model, and failure resets the phase to Idle. Each change goes
 * through update and copy, so fields not being changed are kept.
 */
package io.noone.androidwallet.ui.login

import app.analytics.SettingsAnalytics
import app.backup3.BackupItemsFactory
import app.settings2.AppSettings
import backup.BackupUiController
import backup.setup.InitializeBackupsUseCase
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.checkGoogleServices

class LoginViewModel : BaseViewModel(null) {

    /**
     * The screen starts Idle with Play Services marked unavailable, so selectPeriodTextView stays
     * hidden until the state says otherwise.
     */
    val mutableUiState = MutableStateFlow(LoginScreenState())
    val uiState: StateFlow<LoginScreenState> = mutableUiState.asStateFlow()

    val analytics: SettingsAnalytics
    val analyticsParamsWatcherInteractor: AppSettings
    val googleLogin: BackupUiController
    var propertyAnalyticsJob: Job? = null
    val initializeBackupsUseCase: InitializeBackupsUseCase
    val backupMapper: BackupItemsFactory

    init {
        // Every field is assigned before the coroutine starts, so all of them are set when
        // checkGoogleServices receives this view model.
        val appComponent = App.appComponent
        analytics = appComponent.getLoginRepository()
        analyticsParamsWatcherInteractor = appComponent.getLoginUseCase()
        googleLogin = appComponent.getGoogleSignInUseCase()
        initializeBackupsUseCase = appComponent.getAuthTokenStore()
        backupMapper = appComponent.getGoogleDriveManager()
        viewModelScope.launch {
            checkGoogleServices(this@LoginViewModel)
        }
    }

    /**
     * Google sign-in came back signed in: the same action now finds sign-in enabled and restores
     * the backups of that account.
     */
    fun onGoogleSignInSuccess() {
        viewModelScope.launch { GoogleAuthAction(this@LoginViewModel).run() }
    }

    /**
     * Sign-in was cancelled or failed: the screen goes back to its idle buttons.
     */
    fun onGoogleSignInFailure() {
        // copy changes only the phase and keeps googlePlayServicesAvailable as it was.
        mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
    }

    override fun onCleared() {
    }
}
