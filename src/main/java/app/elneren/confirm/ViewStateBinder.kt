/*
 * Renders a ViewState into the send sheet of WpConfirmDialogFragment: a visible state shows the
 * spinner and subtitle with the state's text, and an invisible one hides both.
 */
package app.elneren.confirm

import app.media.hide
import app.media.show
import io.noone.androidwallet.databinding.SendSheetContentBinding as OutgoingMessageBinding
import app.state.ViewState

internal class ViewStateBinder(
    private val receiver: WpConfirmDialogFragment,
) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) = with (receiver) {
        if (state.isVisible) {
            binding.contentBinding.showFeeSpinner(state.text)
        } else {
            binding.contentBinding.hideFeeSpinner()
        }
    }

    private fun OutgoingMessageBinding.showFeeSpinner(text: String?) {
        spinner.show()
        subtitleText.show()
        // A null text clears the subtitle.
        subtitleText.text = text
    }

    private fun OutgoingMessageBinding.hideFeeSpinner() {
        spinner.hide()
        // The old subtitle text stays in place while hidden and is replaced on the next visible
        // state.
        subtitleText.hide()
    }
}
