/*
 * Exposes DismissCallback construction as a three-argument function, passing the auto-dismiss
 * flag, duration and dismiss lambda through unchanged.
 */
package app.ui.popup

import app.ui.popup.PopupHelper.DismissCallback

class DismissCallbackFactory : Function3<Boolean, Long, () -> Unit, DismissCallback> {
    override fun invoke(autoDismiss: Boolean, duration: Long, dismissLambda: () -> Unit): DismissCallback {
        return DismissCallback(
            autoDismiss = autoDismiss,
            duration = duration,
            onDismissCallback = dismissLambda
        )
    }
}
