/*
 * Exposes a calendar month header's three text views, read once from its binding, with the
 * binding's root as the container view.
 */
package app.ui.holder

import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer as RequestDispatcher
import io.noone.androidwallet.databinding.ItemCalendarMonthHeaderBinding as BalanceMapperFunction

class SummaryViewHolder(binding: BalanceMapperFunction) : RequestDispatcher(binding.root) {

    val primary: TextView = binding.primary
    val secondary: TextView = binding.secondary
    val tertiary: TextView = binding.tertiary
}
