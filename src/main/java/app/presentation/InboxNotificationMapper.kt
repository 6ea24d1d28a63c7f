package app.presentation

import resources.ResourcesRepository

/** Gives screens the texts of inbox notifications (one per screen model, made from the app's resources). */
class InboxNotificationMapper(val resourcesRepository: ResourcesRepository) {
    /**
     * The price-alert screen's row for an alert's push setting (drawn by alert.details.ui.AlertDetailsAdapter):
     * the toggle, or a chevron naming the action that opens the app's notification settings.
     */
    fun toItems(notification: alerts2.NotificationModel): List<app.list.LoadingItemModel> = listOf(
        when (val push = notification.push) {
            is alerts2.NotificationPushAction.Switcher -> alerts2.SwitcherItem()
            is alerts2.NotificationPushAction.Chevron -> alerts2.ControlRvModel.ChevronWithActionRvModel(
                push.actionNaming,
                resourcesRepository.getString(io.noone.androidwallet.R.string.settings)
            )
        }
    )
}
