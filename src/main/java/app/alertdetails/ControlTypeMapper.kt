/*
 * Maps a tapped control row to its action: NOTIFICATION opens the app's notification settings and
 * requests permission first when posting isn't allowed.
 */
package app.alertdetails

import alerts2.ChevronActionModel
import alerts2.ControlCategory as ControlType
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Function

class ControlTypeMapper(
    private val pm: AlertDetailsPm
) : Function<ControlType, ChevronActionModel> {
    override fun apply(type: ControlType): ChevronActionModel = when (type) {
        ControlType.NOTIFICATION -> ChevronActionModel(UiEvent.OpenAppNotificationSettings, needSendNotificationPermissionRequest = !pm.canPostNotifications())
    }
}
