/*
 * Routes a pair whose second element is a WalletRef and whose first is a NotificationAvailability.
 * NEW and EXISTING push that availability, marked true or false, into the view model's
 * actionRelay. NONE sends an event that opens the app notification settings.
 */
package app.alertdetails

import app.notifications.NotificationAvailability
import app.common.WalletRef
import app.event.UiEvent
import app.pm.send
import io.reactivex.rxjava3.functions.Consumer

class StepDispatcher<T : Any>(
    val viewModel: AlertDetailsPm,
) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a Pair throws ClassCastException here, because T is not checked.
        t as Pair<*, *>
        val walletRef = t.second as WalletRef
        val notificationAvailability = t.first
        when (walletRef) {
            WalletRef.NEW ->
            {
                viewModel.actionRelay.accept((notificationAvailability as NotificationAvailability).updateAvailable(true))
            }

            WalletRef.EXISTING ->
            {
                viewModel.actionRelay.accept((notificationAvailability as NotificationAvailability).updateAvailable(false))
            }

            // This branch never casts the first element, so it need not be a
            // NotificationAvailability.
            WalletRef.NONE ->
            {
                viewModel.uiEvents.send(UiEvent.OpenAppNotificationSettings)
            }
        }
    }
}
