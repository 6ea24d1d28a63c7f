package app.ui.adapters

import app.qualatia.ActionClickListener
import app.dalnelia.ItemClickListener
import app.transfer.items.ActionEventB
import app.transfer.items.BackupPopupItem
import app.ui.binding.ImageOnlyBinding

class ActionViewHolder(
    val binding: ImageOnlyBinding,
    val baseMainScreenListener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    /** The main screen's listener under the names the popup's clicks call it by: the icon's (ClickHandler kind 0) and the card's (app.qualatia.ActionClickListener). */
    @JvmField val listener = baseMainScreenListener
    @JvmField val callback = baseMainScreenListener

    /**
     * The cast only checks the type; a non-BackupPopupItem throws ClassCastException before
     * listeners are set.
     */
    override fun bind(item: ActionEventB) {
        item as BackupPopupItem
        binding.icon.setOnClickListener(ClickHandler(this, 0))
        binding.root.setOnClickListener(ActionClickListener(this, 2))
    }
}
