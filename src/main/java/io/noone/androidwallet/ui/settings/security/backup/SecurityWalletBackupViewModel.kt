/*
 * Holds the backup screen's UI state and the use case that loads user data for a backup. Both the
 * use case and getBackupStatus take their credential gateway from the security component. The
 * state starts as a default SecurityWalletBackupUiState and is read through the read-only state
 * flow.
 */
package io.noone.androidwallet.ui.settings.security.backup

import androidx.lifecycle.LifecycleOwner
import backup2.SecurityWalletBackupUiState
import io.noone.androidwallet.ui.settings.security.securityBuilder
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import wallet.LoadUserDataForBackUpUseCase

class SecurityWalletBackupViewModel : BaseViewModel(null) {

    val backupUseCase: LoadUserDataForBackUpUseCase

    /**
     * Starts from the default UI state; observers should use state, which is a read-only view of
     * this flow.
     */
    val mutableState = MutableStateFlow(SecurityWalletBackupUiState())
    val state: StateFlow<SecurityWalletBackupUiState> = mutableState.asStateFlow()

    init {
        val component = App.appComponent.securityBuilder().component
        // Built in init from the security component's credential gateway and user data providers.
        backupUseCase = LoadUserDataForBackUpUseCase(
            component.credentialGatewayProvider.get(),
            component.userDataProvider.get()
        )
    }

    /** The recovery-phrase backup flag (credentials) and whether Google services are there for a Drive backup. */
    val getBackupStatus = App.appComponent.securityBuilder().component.credentialGatewayProvider.get() to App.appComponent.googleAuthenticationGateway

    /**
     * Overridden with an empty body, so starting the lifecycle owner triggers nothing here.
     */
    override fun onStart(owner: LifecycleOwner) {}
}
