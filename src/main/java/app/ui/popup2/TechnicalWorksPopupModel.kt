/*
 * Holds the settings for a technical-works popup as a data class: the fields shared with every
 * popup model, plus its own title and url strings.
 */
package app.ui.popup2

import android.content.Context
import app.popup.AlertBehavior as PopupType
import app.ui.popup2.AlertPriority as PopupPriority
import app.ui.popup.PopupModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * Dismiss timer and swiping both default to off and dismissTime to null; as in ErrorPopupModel,
 * only five fields reach the PopupModel constructor.
 */
data class TechnicalWorksPopupModel(
    override val priority: PopupPriority,
    override val message: String,
    override val popupCallback: MainActivity?,
    override val dismissTime: Long? = null,
    override val isDismissTimerEnable: Boolean = false,
    override val isSwipeEnable: Boolean = false,
    override val popupType: PopupType,
    override val context: Context,
    val title: String,
    val url: String
) : PopupModel(priority, message, popupCallback, popupType, context)
