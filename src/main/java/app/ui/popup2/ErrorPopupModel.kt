/*
 * Holds the settings for an error popup as a data class: the fields shared with every popup model,
 * plus an optional drawable value.
 */
package app.ui.popup2

import android.content.Context
import app.popup.AlertBehavior as PopupType
import app.ui.popup2.AlertPriority as PopupPriority
import app.ui.popup.PopupModel
import app.util.Optional
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * Only priority, message, callback, type and context reach the PopupModel constructor; callers
 * must choose isDismissTimerEnable, while dismissTime defaults to null and swiping to on.
 */
data class ErrorPopupModel(
    override val priority: PopupPriority,
    override val message: String,
    override val popupCallback: MainActivity?,
    override val dismissTime: Long? = null,
    override val isDismissTimerEnable: Boolean,
    override val isSwipeEnable: Boolean = true,
    override val popupType: PopupType,
    override val context: Context,
    val drawable: Optional<Int>
) : PopupModel(priority, message, popupCallback, popupType, context)
