package app.portfolio.ui

import android.view.View
import app.ui.adapters.MainCardViewHolder

/** The balance card's fifth button ([kind]: its maker's number): the screen opens the history. */
class PortfolioClickListener(private val holder: MainCardViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onHistoryClick()
    }
}
