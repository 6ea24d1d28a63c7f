/*
 * Asks the screen for the notification permission. On Android 13 (TIRAMISU) or later, a true value
 * fires the owner's loadingState command; false values, and older versions, do nothing.
 */
package app.notifications2

import android.os.Build
import functions.Consumer

class NotificationPermissionHandler(private val owner: TransactionNotificationsPm) : Consumer<Boolean> {

    override fun accept(needToRequestPermissions: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (needToRequestPermissions) {
                owner.loadingState.accept(Unit)
            }
        }
    }
}
