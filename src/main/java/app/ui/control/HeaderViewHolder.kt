/*
 * Binds a header row with optional left and right titles, and each title is hidden when it is null
 * or blank. With ActionType.NONE, the right title uses the theme's secondary text color. Any other
 * action type makes the right title clickable text in the primary color, and a click passes the
 * action type to the listener.
 */
package app.ui.control

import app.alertdetails.PmForwardRef
import alerts2.ActionType
import alerts2.HeaderRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.colorizeTextWithClickablePart
import app.media.hide
import app.media.show
import io.noone.androidwallet.databinding.ViewAlertDetailsHeaderBinding as AlertDetailsHeaderBinding

internal class HeaderViewHolder(
    private val binding: AlertDetailsHeaderBinding,
    private val onHeaderActionClickListener: PmForwardRef,
) : BaseViewHolder(binding.root) {

    /** The header action's listener, as the add-assets screen's shared click listener reads it. */
    val headerActionClickListener: PmForwardRef get() = onHeaderActionClickListener

    override fun bind(item: LoadingItemModel) {
        if (item !is HeaderRvModel) return
        val leftTitle = item.leftTitle
        // Blank text counts as absent; for example, "  " hides the left title.
        if (!leftTitle.isNullOrBlank()) {
            binding.leftTitle.text = leftTitle
            binding.leftTitle.show()
        } else {
            binding.leftTitle.hide()
        }
        val rightTitle = item.rightTitle
        if (!rightTitle.isNullOrBlank()) {
            binding.rightTitle.text = rightTitle
            binding.rightTitle.show()
        } else {
            binding.rightTitle.hide()
        }

        // Both branches set the right title's styling, so a recycled view does not keep the
        // previous item's color or click.
        when (item.actionType) {
            ActionType.NONE -> {
                binding.rightTitle.setTextColor(binding.root.context.getThemeColorCompat(android.R.attr.textColorSecondary))
            }
            else -> {
                binding.rightTitle.colorizeTextWithClickablePart(
                    rightTitle to { onHeaderActionClickListener.invoke(item.actionType) },
                    realPartColor = binding.root.context.getThemeColorCompat(android.R.attr.textColorPrimary),
                    isUnderline = false,
                )
            }
        }
    }
}
