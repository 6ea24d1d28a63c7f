package app.presentation

import resources.ResourcesRepository

/** Gives screens the texts of inbox notifications (one per screen model, made from the app's resources). */
class InboxNotificationMapper(val resourcesRepository: ResourcesRepository) {
    /** The rows of an alert's notification setting: one titled row naming its push action. */
    fun toItems(notification: alerts2.NotificationModel): List<app.list.LoadingItemModel> = listOf(
        app.alerts.settings.AlertSettingsSmallTitleRvModel(
            when (val push = notification.push) {
                is alerts2.NotificationPushAction.Switcher -> push.actionNaming
                is alerts2.NotificationPushAction.Chevron -> push.actionNaming
            }
        )
    )
}
