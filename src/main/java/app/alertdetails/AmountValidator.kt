/*
 * Accepts an amount and a notification only when the amount has non-whitespace text and the
 * notification's push is a switched-on Switcher.
 */
package app.alertdetails

import alerts2.NotificationModel
import alerts2.NotificationPushAction
import io.reactivex.rxjava3.functions.BiFunction

internal object AmountValidator : BiFunction<String, NotificationModel, Boolean> {
    override fun apply(
        amountInput: String,
        notification: NotificationModel,
    ): Boolean {
        val isAmountEmpty = amountInput.isBlank()
        // A push that is not a Switcher counts as switched off.
        val isSwitchEnabled = (notification.push as? NotificationPushAction.Switcher)?.isSwitched == true
        // A blank amount such as "  " gives false even when switched on.
        return if (isAmountEmpty) false else isSwitchEnabled
    }
}
