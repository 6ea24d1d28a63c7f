/*
 * Handles a tap on the QR code card by copying the item's address to the clipboard, logging the
 * copy to analytics and posting a text event with a resource string through the view model.
 */
package app.receive

import android.view.View
import app.event.UiEvent
import app.media.copyToClipboard
import io.noone.androidwallet.ui.receive.ReceiveAdapter
import io.noone.androidwallet.ui.receive.ReceiveItem

class ReceiveCopyClickListener(
    private val holder: ReceiveAdapter.QrCodeViewHolder,
    private val item: ReceiveItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = holder.listener
        // Only address items are expected here; any other item type makes this cast throw.
        val address = (item as ReceiveItem.Address).address
        copyToClipboard(fragment.requireContext(), address)

        val viewModel = fragment.requireViewModel()

        viewModel.logAnalytics(viewModel.receiveAnalytics::logOnCopyAddress)

        val msg = viewModel.resourcesRepository.getString(2131952386)
        viewModel.events.setValue(UiEvent.TextEntered(msg))
    }
}
