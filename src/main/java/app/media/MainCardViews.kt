package app.media

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The view helpers the main list's balance card (app.ui.adapters.MainCardViewHolder) calls. */

/** The badge behind the card's change row: [badgeRes] becomes [view]'s background. */
fun bindBadge(@DrawableRes badgeRes: Int, view: View) {
    view.setBackgroundResource(badgeRes)
}

/** Enabled or disabled, and so clickable or not. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/** The text of string resource [textRes]. */
fun TextView.setTextRes(@StringRes textRes: Int) {
    setText(textRes)
}
