/*
 * Handles view clicks for several screens, choosing the action by the integer index set at
 * construction. The clicked View is never read; every action works only on the stored target, cast
 * to the class that index expects.
 */
package app.jalveno

import android.view.View
import app.alerts2.DefaultAnalyticEvent
import app.alerts2.Period
import app.event.UiEvent
import login.LoginFragment
import app.ui.BalanceItemAdapter
import app.ui.binding.FeeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.ui.holders.ConfirmViewHolder
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update

/**
 * Indices 0 to 3 each need one specific target class; any other index expects a login fragment.
 */
class ClickDispatch(
    val target: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
                when (caseIndex) {
                    0 -> {
                        (this.target as JalvenoFragment).dismiss()
                        return
                    }

                    1 -> {
                        val holder = this.target as BindingHolder<*, *>
                        (holder.binding as FeeItemBinding).amountText.text = "1"
                        return
                    }

                    2 -> {
                        val holder = this.target as BalanceItemAdapter.ChartViewHolder
                        // The chart click always reports the one-month period to the holder's
                        // listener.
                        holder.listener.onPeriodSelected(Period.ONE_MONTH)
                        return
                    }

                    3 -> {
                        val holder = this.target as ConfirmViewHolder
                        holder.onConfirmClickListener.invoke()
                        return
                    }

                    // Import wallet chosen on the start screen
                    else -> {
                        val vm = (this.target as LoginFragment).viewModel
                        // MutableStateFlow.update applies the copy atomically, resetting only the
                        // uiState field to Idle and keeping the rest.
                        vm.mutableUiState.update {
                            it.copy(uiState = LoginUiState.Idle)
                        }
                        vm.analytics.analytics.analytics.track(
                            DefaultAnalyticEvent("startscreen_click_import_wallet")
                        )
                        // postValue delivers on the main thread later; if several posts happen
                        // before delivery, observers see only the last one.
                        vm.events.postValue(UiEvent.LoginImportChosen)
                    }
                }
            }
        }
