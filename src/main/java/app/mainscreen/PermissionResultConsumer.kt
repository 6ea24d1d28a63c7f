/*
 * Requests notification permission only when the flag is true and the device runs API 33
 * (TIRAMISU) or newer, where that runtime permission exists.
 */
package app.mainscreen

import android.os.Build
import io.reactivex.rxjava3.functions.Consumer

class PermissionResultConsumer<T>(private val mainPm: MainPresenter) : Consumer<Boolean> {
    override fun accept(needToRequestPermissions: Boolean) {
        if (needToRequestPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainPm.fireCommand(mainPm.notificationPermissionRequest)
        }
    }
}
