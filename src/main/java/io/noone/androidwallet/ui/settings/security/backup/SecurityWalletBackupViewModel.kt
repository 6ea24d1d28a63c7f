package io.noone.androidwallet.ui.settings.security.backup

import backup2.SecurityWalletBackupUiState
import app.di8.SecurityComponentImpl
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import wallet.LoadUserDataForBackUpUseCase

class SecurityWalletBackupViewModel : BaseViewModel(null) {

    val backupUseCase: LoadUserDataForBackUpUseCase

    /**
     * Starts at step 0; nothing in this class updates it.
     */
    val mutableState = MutableStateFlow(SecurityWalletBackupUiState(0))
    val state: StateFlow<SecurityWalletBackupUiState> = mutableState.asStateFlow()

    init {
        val component = App.component().securityBuilder().component
        // The instance is built and discarded; the providers come from the component itself.
        SecurityComponentImpl(component)
        backupUseCase = LoadUserDataForBackUpUseCase(
            component.credentialGatewayProvider.get(),
            component.userDataProvider.get()
        )
    }

    override fun onStart() {}
}
