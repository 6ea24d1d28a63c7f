/*
 * Runs the googleLogin.isLocked() check on the IO dispatcher and stores the result as
 * googlePlayServicesAvailable in the view model's UI state.
 */
package login

import io.noone.androidwallet.ui.login.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun checkGoogleServices(loginViewModel: LoginViewModel) {
    withContext(Dispatchers.IO) {
        try {
            val isAvailable =
                loginViewModel.googleLogin.isLocked()
            loginViewModel.mutableUiState.update { it.copy(googlePlayServicesAvailable = isAvailable) }
        } catch (e: Exception) {
            // Any exception is logged and treated as unavailable, so the UI state still receives a
            // value after a failed check.
            Timber.e(e)

            loginViewModel.mutableUiState.update { it.copy(googlePlayServicesAvailable = false) }
        }
    }
}
