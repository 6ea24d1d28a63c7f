package app.ui.popup

import android.view.View
import app.popup.AlertMessage.ActionPreset
import app.ui.popup2.ActionPopupModel as PopupMessageModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * A tap on an action popup (ActionClickListener's kind 0, moved here): closes the popup and hands
 * its message to the activity.
 */
class ActionPopupClickListener(
    private val holder: PopupMessageModel,
    private val popupModel: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
                val popupModel = holder as PopupMessageModel
                val message = popupModel.iconUrl
                // A null message means nothing happens, so no toast is shown without a message to
                // handle.
                if (message != null) {
                    val popupType = popupModel.popupType
                    val pm = this.popupModel as MainActivity
                    // Only a mapped index of 1 shows the toast and then handles the message; the
                    // toast goes out first.
                    when (MainActivity.SwitchMapHolder.typeIndex[popupType.ordinal]) {
                        1 -> {
                            pm.systemMessageNotifier.toastEvents.accept(ActionPreset.PRESET)
                            pm.handleMessage(message)
                        }
                    }
                }
    }
}
