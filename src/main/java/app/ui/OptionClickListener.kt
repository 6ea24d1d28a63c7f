package app.ui

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.alerts2.Period
import app.event.UiEvent
import login.LoginFragment
import app.ui.holders.BackToWalletViewHolder
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update

/** Shared click listener; [kind] selects the action performed on [target]. */
class OptionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 selects the one-week period, kind 1 forwards to the holder callback, any other kind
     * starts wallet creation.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BalanceItemAdapter.ChartViewHolder).listener.onPeriodSelected(Period.ONE_WEEK)
            1 -> (target as BackToWalletViewHolder).onBackToWalletClickListener.invoke()
            else -> {
                val model = (target as LoginFragment).viewModel
                // The screen returns to its resting state before the analytics event and the
                // navigation event are emitted.
                model.mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
                model.analytics.analytics.analytics.track(DefaultAnalyticEvent("startscreen_click_create_wallet"))
                model.events.postValue(UiEvent.BackupAction.CreateWallet)
            }
        }
    }
}
