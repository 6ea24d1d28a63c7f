/*
 * Handles several unrelated clicks by kind: chart period selection, closing the limits dialog,
 * starting Google sign-in, sharing the receive address, or choosing a provider.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.alerts2.Period
import app.limits.SetLimitsDialogFragment as SetLimitsDialog
import login.LoginFragment
import app.ui.holder2.ProviderListViewHolder
import io.noone.androidwallet.ui.login.GoogleAuthAction
import io.noone.androidwallet.ui.login.LoginUiState
import io.noone.androidwallet.ui.receive.ReceiveAdapter
import app.receive.ReceiveShareCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Shared click listener; [kind] selects the action performed on [target]. */
class PeriodClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BalanceItemAdapter.ChartViewHolder).listener.onPeriodSelected(Period.SIX_MONTH)
            1 -> (target as SetLimitsDialog).dismiss()
            2 -> {
                val model = (target as LoginFragment).viewModel
                // Guards against repeat taps: once the state is Loading, further clicks do nothing
                // until something else changes it.
                if (model.uiState.value.uiState !is LoginUiState.Loading) {
                    // Loading is set before launch, so a second click that arrives before the
                    // coroutine starts is already blocked.
                    model.mutableUiState.update { it.copy(uiState = LoginUiState.Loading) }
                    model.viewModelScope.launch { GoogleAuthAction(model).run() }
                }
            }
            3 -> {
                // Reads the wallet once; if none is selected, the click is ignored.
                val model = (target as ReceiveAdapter.IconViewHolder).listener.requireViewModel()
                val wallet = model.selectedWallet.value
                if (wallet != null) {
                    // The share work runs on the IO dispatcher within the view model scope, so it
                    // is cancelled with that scope.
                    model.viewModelScope.launch(Dispatchers.IO) { ReceiveShareCoroutine(model, wallet).run() }
                }
            }
            else -> (target as ProviderListViewHolder).selectProviderClickListener.invoke()
        }
    }
}
