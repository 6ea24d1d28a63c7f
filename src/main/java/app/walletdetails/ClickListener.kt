/*
 * Handles a view click by using an integer action code to pick one of three target kinds, then
 * casts target to the type that code expects.
 */
package app.walletdetails

import android.view.View
import app.event.UiEvent
import app.ui.control.DropDownViewHolder
import exchange2.ExchangeInputBaseModel

class ClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        // Code 0 needs a WalletDetailsPagerFragment and sends its asset id as an event. Code 1
        // needs a DropDownViewHolder, and any other value needs an ExchangeInputBaseModel. A
        // target of the wrong type throws ClassCastException.
        when (action) {
            0 -> {
                val fragment = target as WalletDetailsPagerFragment
                val viewModel = fragment.requireViewModel()
                val assetId = viewModel.assetId
                viewModel.uiEvents.send(
                    UiEvent.AssetIdSelected(assetId)
                )
            }
            1 -> {
                val holder = target as DropDownViewHolder
                holder.dropDownClickListener.invoke()
            }
            else -> {
                val model = target as ExchangeInputBaseModel
                val callback = model.onBrareNiaClickListener
                val type = model.type
                callback.invoke(type)
            }
        }
    }
}
