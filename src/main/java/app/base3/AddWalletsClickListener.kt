/*
 * One click listener whose kind picks the action: 0 selects a filter, 1 runs a header action, and
 * any other value runs an exchange action. target and data are untyped, so callers must pass the
 * types matching kind, or the casts throw at click time.
 */
package app.base3

import android.view.View
import alerts2.HeaderRvModel
import app.exchange3.ExchangeMessage
import app.ui.control.HeaderViewHolder
import exchange2.ExchangeInputBaseModel

class AddWalletsClickListener(
    val kind : Int,
    val target : Any,
    val data : Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as FilterListAdapter.FilterViewHolder
                // A tap on the already selected filter does nothing, so onFilterSelected fires
                // only on a change.
                if (!holder.binding.tvName.isSelected) {
                    (data as FilterListItem).run {
                        holder.onFilterSelected.invoke(filterType)
                    }

                }
            }

            1 -> {
                val headerViewHolder = target as HeaderViewHolder
                val headerModel = data as HeaderRvModel
                headerViewHolder.headerActionClickListener.invoke(headerModel.actionType)
            }
            else -> {
                (target as ExchangeInputBaseModel).onActionClick?.invoke(
                    (data as ExchangeMessage.Data).action
                )
            }

        }
    }

}
