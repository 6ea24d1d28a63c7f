package app.ticker

import android.view.View
import android.widget.TextView

/** The network badge beside a ticker. */
object TickerBadges {
    /** Shows [badge] in [view], or hides the view when there is none. */
    fun bind(view: TextView, badge: String?) {
        view.text = badge
        view.visibility = if (badge.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
