/*
 * Routes a click by kind: 0 handles a technical-works popup on MainActivity, and any other value
 * passes the model to the request item's listener.
 */
package app.ui.popup

import android.view.View
import app.model.ItemModel
import app.popup.ActionPreset
import app.ui.list.WcRequestDialogItem
import app.ui.popup2.TechnicalWorksPopupModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

class TypeClickListener(
    private val kind: Int,
    private val holder: Any,
    private val popupModel: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val popupModel = popupModel as TechnicalWorksPopupModel
                val activityHolder = holder as MainActivity
                // The popup type's ordinal is mapped through typeIndex; only the value 2 sends the
                // PRESET toast event, and every other value does nothing.
                when (MainActivity.SwitchMapHolder.typeIndex[popupModel.popupType.ordinal]) {
                    2 -> activityHolder.systemMessageNotifier.toastEvents.accept(ActionPreset.PRESET)
                }
            }
            else -> {
                val pm = holder as WcRequestDialogItem
                pm.listener.invoke(popupModel as ItemModel)
            }
        }
    }
}
