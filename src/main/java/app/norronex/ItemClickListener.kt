package app.norronex

import android.view.View
import app.list.LoadingItemModel
import app.promptlist.PromptViewHolder
import app.prompts.PromptListItem

// Shared click listener: type 0 is a network selector row, any other type a prompt row
class ItemClickListener(val type: Int, val target: Any, val data: Any) : View.OnClickListener {

    /**
     * The casts depend on the type code, so a mismatched target or data throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as NorroNexViewHolder).onItemClickListener.invoke(data as LoadingItemModel)
                return
            }
            else -> {
                val listener = (target as PromptViewHolder).onPromptClickListener
                listener.invoke((data as PromptListItem.Prompt).prompt)
                return
            }
        }
    }
}
