package app.appearance

import android.view.View
import app.ui.adapters.MainCardViewHolder

/** The balance card's corner button ([kind]: its maker's number): the screen opens the notifications. */
class ClickListener(private val holder: MainCardViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onNotificationsClick()
    }
}
