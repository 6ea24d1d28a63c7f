package app.settings.ui

import android.view.View
import app.event.UiEvent
import app.media.copyToClipboard

/**
 * The copy action of a settings text row: the row's text goes to the clipboard and the screen
 * hears "Copied" through the settings view model's events.
 */
class CopyClickListener(private val holder: BalanceItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = holder.listener
        copyToClipboard(fragment.requireContext(), holder.binding.label.text?.toString().orEmpty())
        fragment.requireViewModel().events.value = UiEvent.TextEntered("Copied")
    }
}
