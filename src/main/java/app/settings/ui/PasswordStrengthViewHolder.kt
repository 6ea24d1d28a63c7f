/*
 * Binds the security row. Tapping it posts SecuritySettingsClick to the fragment's view model
 * events, and four icons show a strength level taken from the item's flags.
 */
package app.settings.ui

import io.noone.androidwallet.R
import androidx.core.content.ContextCompat
import app.event.UiEvent
import databinding.PasswordStrengthBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.settings4.SettingsFragment

class PasswordStrengthViewHolder(
    val binding: PasswordStrengthBinding,
    @JvmField val listener: SettingsFragment,
): BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item is SecurityItem) {
            binding.apply {
                root.setOnClickListener { listener.requireViewModel().events.value = UiEvent.SecuritySettingsClick }
                // The second slot is always false, so at most three flags can count.
                val strengthList = listOf<Boolean>(item.isChecked, false, item.isEnabled, item.isHighlighted)
                val iconList = listOf(icon1, icon3, icon4, icon2)
                // The level is the number of true flags plus one, so it runs from 1 to 4. For
                // example, isChecked and isHighlighted both true give 3.
                val count = strengthList.count { it } + 1
                // Icons before the level get tool_crosshair and the rest get tool_info. With level
                // 3, icon1, icon3 and icon4 are filled and icon2 is not; icon1 is always filled.
                for (position in iconList.indices) {
                    if (count > position) {
                        iconList[position].setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.tool_crosshair))
                    } else {
                        iconList[position].setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.tool_info))
                    }
                }
            }
        }
    }
}
