package app.notifications

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.base.KeyboardAwareFragment
import app.common.NotificationChoice
import app.util.ActionUtils

/**
 * A screen that asks for the notification permission (app.jalveno.ClickActionDispatch kind 8 launches
 * [notificationPermissionLauncher] on Android 13+): the answer goes to its model's permissionResult.
 */
abstract class NotificationPermissionFragment(@LayoutRes layoutResId: Int = 0) :
    KeyboardAwareFragment<NotificationPermissionPm, ViewBinding>(layoutResId) {

    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            ActionUtils.send(
                presentationModel.permissionResult,
                if (granted) NotificationChoice.GRANTED else NotificationChoice.DENIED
            )
        }
}
