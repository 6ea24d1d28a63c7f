package app.portfolio.ui

import android.view.View
import app.ui.adapters.CounterViewHolder

/**
 * Click on the main list's detected-assets counter: runs the holder's listener (the list passes a
 * ReceiverInvoker that calls ItemClickListener.onDetectedAssetsClick). Its one caller,
 * CounterViewHolder, passes kind 3.
 */
class ActionClickListener(private val holder: CounterViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener()
    }
}
