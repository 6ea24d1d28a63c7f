package app.ui.popup

import android.view.View
import app.popup.AlertMessage.ActionPreset
import app.ui.popup2.TechnicalWorksPopupModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * A tap on a technical-works popup's icon (TypeClickListener's kind 0, moved here): closes the
 * popup when its behavior is one that a tap dismisses.
 */
class PopupIconClickListener(
    private val holder: MainActivity,
    private val popupModel: TechnicalWorksPopupModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
                val popupModel = popupModel as TechnicalWorksPopupModel
                val activityHolder = holder as MainActivity
                // Only a mapped index of 2 shows a toast; every other popup type is ignored by
                // this click.
                when (MainActivity.SwitchMapHolder.typeIndex[popupModel.popupType.ordinal]) {
                    2 -> activityHolder.systemMessageNotifier.toastEvents.accept(ActionPreset.PRESET)
                }
    }
}
