package io.noone.androidwallet.ui.login

import app.analytics.SettingsAnalytics
import app.backup3.BackupItemsFactory
import app.core.EventHandler
import app.navigation.DispatchingFunctionAdapter
import app.settings2.AppSettings
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import login.CheckGoogleServicesCoroutine

class LoginViewModel : BaseViewModel(null) {

    /**
     * Starts as Idle with Play Services marked unavailable until the check reports otherwise.
     */
    private val mutableUiState = MutableStateFlow(LoginScreenState())
    val uiState: StateFlow<LoginScreenState> = mutableUiState.asStateFlow()

    private val loginRepository: SettingsAnalytics
    private val loginUseCase: AppSettings
    private val googleSignInUseCase: DispatchingFunctionAdapter
    private var loginJob: Job? = null
    private val authTokenStore: EventHandler
    private val googleDriveManager: BackupItemsFactory

    /**
     * Every dependency is pulled from App.appComponent, so the application component must already
     * be built when this view model is created.
     */
    init {
        val appComponent = App.appComponent
        loginRepository = appComponent.getLoginRepository()
        loginUseCase = appComponent.getLoginUseCase()
        googleSignInUseCase = appComponent.getGoogleSignInUseCase()
        authTokenStore = appComponent.getAuthTokenStore()
        googleDriveManager = appComponent.getGoogleDriveManager()
        // The check runs in viewModelScope and is cancelled together with the view model.
        viewModelScope.launch {
            CheckGoogleServicesCoroutine(this@LoginViewModel)
        }
    }

    override fun onCleared() {
    }
}
