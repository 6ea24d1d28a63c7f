/*
 * Pairs the typed amount with the notification's state in an EditAlertModel, as a BiFunction for
 * combining two RxJava streams.
 */
package app.rx4

import alerts2.EditAlertModel
import alerts2.NotificationModel
import io.reactivex.rxjava3.functions.BiFunction

internal object AmountInputCombiner : BiFunction<String, NotificationModel, EditAlertModel> {

    override fun apply(amountInput: String, notification: NotificationModel): EditAlertModel {
        return EditAlertModel(amountInput, notification.getNotificationState())
    }
}
