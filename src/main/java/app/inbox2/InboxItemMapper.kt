package app.inbox2

import app.domain.model.InboxPage
import inbox.item.InboxTransactionRvModel
import app.status.getStatusLabel
import app.util.singleton
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

/**
 * Turns an inbox page into list rows, with dates shown relative to one shared "now".
 */
class InboxItemMapper(private val viewModel: LiveInboxDetailsPm) : Function<InboxPage, List<InboxTransactionRvModel>> {
    override fun apply(t: InboxPage): List<InboxTransactionRvModel> {
        val formatter = viewModel.dateFormatter
        val notifications = t.items
        // One timestamp for the whole page, so every row is measured against the same moment.
        val now = DateTime()
        val rvItems = notifications.map { vmo ->
            val id = vmo.notification.id
            val address = vmo.notification.address
            // A notification with no labels gets a single label taken from its status.
            val labels = vmo.notification.labels.ifEmpty {
                vmo.status.getStatusLabel().singleton()
            }
            val date = vmo.notification.date
            val dateLabel = formatter.timeAgoFormatter.format(date, now)
            val title = vmo.notification.title
            InboxTransactionRvModel(id, title, dateLabel, address, labels)
        }
        return rvItems
    }
}
