/*
 * Turns a loaded inbox page into list rows, one per notification in the same order, each with id,
 * title, icons, a relative date label and the message text.
 */
package app.inbox2

import app.domain.model.InboxPage
import inbox.item.InboxTransactionRvModel
import app.images.toImageUrls
import app.util.singleton
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

class InboxItemMapper(private val viewModel: LiveInboxDetailsPm) : Function<InboxPage, List<InboxTransactionRvModel>> {
    override fun apply(t: InboxPage): List<InboxTransactionRvModel> {
        val formatter = viewModel.dateFormatter
        val notifications = t.items
        // One clock reading is shared by every row, so all date labels in a page are measured from
        // the same instant.
        val now = DateTime()
        val rvItems = notifications.map { vmo ->
            val id = vmo.notification.id
            // The notification's message fills the row's last field.
            val address = vmo.notification.message
            // A notification with no icons gets its asset's logo.
            val labels = vmo.notification.icons.ifEmpty {
                vmo.asset.toImageUrls().singleton()
            }
            val date = vmo.notification.createdAt
            val dateLabel = formatter.dateTimeAgoMapper.format(date, now)
            val title = vmo.notification.title
            InboxTransactionRvModel(id, title, labels, dateLabel, address)
        }
        return rvItems
    }
}
