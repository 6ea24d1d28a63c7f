package app.backup3

import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update
import login.LoginFragment

/**
 * The login screen behind an open backup sheet (the sheet role of the merged class
 * app.exchange.LoginActionHandler).
 */
class BackupSheetCallbacks(val target: Any) {

    /**
     * Returns the login screen to its idle step, keeping the rest of the UI state unchanged.
     */
    fun resetLoginState() {
        val model = (target as LoginFragment).viewModel
        model.mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
    }
}
