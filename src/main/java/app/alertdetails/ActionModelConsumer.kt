/*
 * Carries out a tapped control's action: it hides the keyboard and stops the error pulse, then
 * either asks for the notification permission or sends the action's navigation message.
 */
package app.alertdetails

import alerts2.ChevronActionModel
import android.os.Build
import io.reactivex.rxjava3.functions.Consumer

class ActionModelConsumer(
    private val pm: AlertDetailsPm
) : Consumer<ChevronActionModel> {
    override fun accept(actionModel: ChevronActionModel) {
        pm.notificationSignal.accept(Unit)
        pm.clearSignal.accept(Unit)
        // Below API 33 the navigation message is sent even when the model asks for a permission
        // request.
        if (actionModel.needSendNotificationPermissionRequest && Build.VERSION.SDK_INT >= 33) {
            pm.permissionSignal.accept(Unit)
        } else {
            pm.navigationCommand.accept(actionModel.navigationMessage)
        }
    }
}
