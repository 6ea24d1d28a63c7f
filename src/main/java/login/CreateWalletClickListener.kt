package login

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update

/** "Create new wallet" on the start screen (the login branch of app.ui.OptionClickListener). */
class CreateWalletClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val model = fragment.viewModel
        // The screen returns to its resting state before the analytics event and the
        // navigation event are emitted.
        model.mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
        model.analytics.analytics.analytics.track(DefaultAnalyticEvent("startscreen_click_create_wallet"))
        model.events.postValue(UiEvent.BackupAction.CreateWallet)
    }
}
