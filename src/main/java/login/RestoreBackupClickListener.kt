package login

import android.view.View
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.ui.login.GoogleAuthAction
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** "Restore from Google Drive" on the start screen (the login branch of app.ui.PeriodClickListener). */
class RestoreBackupClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val model = fragment.viewModel
        // This guard keeps repeated taps from launching a second restore while one is
        // already shown.
        if (model.uiState.value.uiState !is LoginUiState.Loading) {
            model.mutableUiState.update { it.copy(uiState = LoginUiState.Loading) }
            // Launched in viewModelScope, so the restore is cancelled when the view model
            // is cleared.
            model.viewModelScope.launch { GoogleAuthAction(model).run() }
        }
    }
}
