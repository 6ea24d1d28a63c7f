/*
 * On tap, resets the login state to Idle, records the import analytics event, then posts the
 * import choice.
 */
package login

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update

/** "Import wallet" on the start screen (the login branch of app.jalveno.ClickDispatch). */
class ImportWalletClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val vm = fragment.viewModel
        // The state updates at once while postValue delivers later, so the event's observers
        // already see Idle.
        vm.mutableUiState.update {
            it.copy(uiState = LoginUiState.Idle)
        }
        vm.analytics.analytics.analytics.track(
            DefaultAnalyticEvent("startscreen_click_import_wallet")
        )
        vm.events.postValue(UiEvent.LoginImportChosen)
    }
}
