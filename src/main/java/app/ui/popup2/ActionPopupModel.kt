package app.ui.popup2

import android.content.Context
import app.media.ImageUrls
import app.popup.AlertBehavior as PopupType
import app.ui.popup2.AlertPriority as PopupPriority
import app.ui.popup.PopupModel
import common.Optional
import io.noone.androidwallet.ui.mainscreen.MainActivity
import ui.fragment.Message

/**
 * Action popup (app.popup.AlertMessage.ActionAlert on screen): a title over the text, images or a
 * badge icon, and the message ([iconUrl]) that a tap hands to the activity; the icon view shows
 * only when there is such a message. It closes after [timeout] when [isDismissible], and by swipe.
 */
data class ActionPopupModel(
    override val priority: PopupPriority,
    override val message: String,
    override val popupCallback: MainActivity?,
    override val popupType: PopupType,
    override val context: Context,
    val title: String,
    val iconUrl: Message?,
    val imageUrls: ImageUrls?,
    val badge: Optional<Int>,
    val timeout: Long?,
    val isDismissible: Boolean,
    override val isSwipeEnable: Boolean = true
) : PopupModel(priority, message, popupCallback, popupType, context) {
    override val dismissTime: Long? get() = timeout
    override val isDismissTimerEnable: Boolean get() = isDismissible
}
