package callbacks

import app.inbox2.AssetDetailViewModel
import app.notifications.model.NotificationItemResponseModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A finished call's answer; [kind] picks the owner. Kind 8 (an inbox row's deletion,
 * app.handlers.DispatchHandler kind 11): the backend deleted the notification, so the row it
 * answers for stays out of the list and its saved copy (the DeletingItemModel that
 * support.ItemErrorHandler would put back on a failure) is dropped.
 */
class CallbackHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when (kind) {
            8 -> {
                val deleted = result as NotificationItemResponseModel<*>
                (target as AssetDetailViewModel).deletingItems.removeAll { it.id == deleted.getId() }
            }
            else -> throw IllegalArgumentException("CallbackHandler: unknown kind $kind")
        }
    }
}
