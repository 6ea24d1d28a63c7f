package app.ui

import android.view.View
import app.alerts2.Period
import app.bundle.applySingleSchedulers
import app.confirm.ConfirmFragment
import app.base3.AddWalletsAdapter as DetectedErrorAdapter
import app.limits.IgnoreError
import app.limits.SetLimitsDialog
import app.options.OptionViewHolder
import app.rx.ViewModelAction
import app.ui.holders.SupportViewHolder
import java.math.BigDecimal
import java.math.RoundingMode

/** Shared click listener; [kind] selects the action performed on [target]. */
class LimitsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BalanceItemAdapter.ChartViewHolder).listener.onPeriodSelected(Period.ONE_YEAR)
            1 -> (target as ConfirmFragment).viewModel.confirm()
            2 -> (target as SupportViewHolder).onClick.invoke()
            3 -> {
                val model = (target as SetLimitsDialog).viewModel
                // Input that does not parse, or is null, becomes zero; a value with more than two
                // decimals, for example "1.234", is rounded half up to two decimals.
                val amount = model.amount.value?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
                val disposable = model.updateSendLimitUseCase.execute(amount).applySingleSchedulers()
                    .subscribe(ViewModelAction(model, 9), IgnoreError)
                // The disposable is added to the model's disposables so that the subscription ends
                // with the model; errors are swallowed by IgnoreError.
                model.disposables.add(disposable)
            }
            4 -> (target as DetectedErrorAdapter.DetectedErrorViewHolder).listener.onRetry()
            else -> {
                val optionHolder = target as OptionViewHolder
                // Passes the option value that is current at click time, not the value at bind
                // time.
                optionHolder.onOptionClickListener.invoke(optionHolder.item().value())
            }
        }
    }
}
