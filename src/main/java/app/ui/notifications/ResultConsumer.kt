package app.ui.notifications

import app.event.UiEvent
import app.notifications.SettingsItem
import app.pm.sendAction
import io.reactivex.functions.Consumer

/**
 *
 * [Consumer<SettingsItem>] implementation.
 * Takes [NotificationSettingsPresenter] as argument.
 * Sends the [UiEvent] that matches the given [SettingsItem].
 *
 */
class ResultConsumer<T>(
    private val presenter: NotificationSettingsPresenter
) : Consumer<SettingsItem> {
    /**
     * The when is exhaustive over SettingsItem, so adding a new item fails to compile here until
     * it is mapped to a UiEvent.
     */
    override fun accept(item: SettingsItem) {
        when (item) {
            // Each item maps to exactly one UiEvent sent through the presenter's events.
            SettingsItem.Transactions -> presenter.events.sendAction(
                UiEvent.TransactionSettingsClick
            )
            SettingsItem.Alerts -> presenter.events.sendAction(UiEvent.AlertSettingsClick)
        }
    }
}
