/*
 * Sends one view click to a handler chosen by kind, and casts target and payload to the types that
 * kind expects.
 */
package exchange

import android.view.View
import app.exchange3.QuestionType
import app.transfer.items.ActionCardItem as ActionEventB
import app.ui.adapters.ProgressViewHolder
import click.ClickEvent
import app.feed.ClickHandler

class ClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 passes a QuestionType to an InfoTextModel. Kind 1 passes a ClickEvent's
            // payload to a ClickHandler. Any other kind passes an action card's action to a
            // ProgressViewHolder. A target or payload of the wrong type throws ClassCastException.
            0 -> {
                val model = target as InfoTextModel
                model.onQuestionClickListener(payload as QuestionType)
            }

            1 -> {
                val handler = target as ClickHandler
                handler.presenterCallback.invoke(
                    (payload as ClickEvent).getEventPayload(),
                )
            }

            else -> {
                val holder = target as ProgressViewHolder
                holder.baseMainScreenListener.onAction(
                    (payload as ActionEventB).action,
                )
            }
        }
    }
}
