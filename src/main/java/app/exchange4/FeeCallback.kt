package app.exchange4

import android.view.View
import app.utils.domain.SimpleErrorModel

/**
 * The link of the send screen's bottom message ([state]'s action, ui.tron.resources.ReferenceHandler mode 2): a tap asks
 * the send screen's model for the network and its fee, as a tap on the network row does.
 */
class FeeCallback(private val state: SimpleErrorModel, private val fragment: SendFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presentationModel.networkInfoAction.accept(Unit)
    }
}
