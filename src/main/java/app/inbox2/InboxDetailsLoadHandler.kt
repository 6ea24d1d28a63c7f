/*
 * Records a loaded inbox page's total page count on the model, then sets the model's visible
 * subject from the page's items.
 */
package app.inbox2

import app.domain.model.InboxPage
import io.reactivex.rxjava3.functions.Consumer

class InboxDetailsLoadHandler(
    private val viewModel: LiveInboxDetailsPm,
) : Consumer<InboxPage> {
    override fun accept(t: InboxPage) {
        viewModel.page = t.totalPages

        // True as soon as one item's notification is unseen; an empty page gives false.
        val hasUnreadItem = t.items.any { item -> !item.notification.seen }
        if (hasUnreadItem) {
            viewModel.visibleSubject.accept(true)
        } else {
            viewModel.visibleSubject.accept(false)
        }
    }
}
