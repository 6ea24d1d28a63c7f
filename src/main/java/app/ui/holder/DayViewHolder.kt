/*
 * Exposes the child views of a calendar day cell as fields, each read once from its item binding.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendarview.ui.ViewContainer as RequestDispatcher
import io.noone.androidwallet.databinding.ItemCalendarDayBinding as BalanceSelector

/**
 * Hands the binding's root to RequestDispatcher as the container view, so callers reach the
 * children without looking them up.
 */
class DayViewHolder(binding: BalanceSelector) : RequestDispatcher(binding.root) {
  val label: TextView = binding.label
  val dayLayout: ConstraintLayout = binding.clDay
  val indicator: View = binding.indicator
  val cellDrawBackdrop: View = binding.cellDrawBackdrop
  val divider: View = binding.divider
}
