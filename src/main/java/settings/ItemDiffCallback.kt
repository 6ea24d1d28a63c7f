/*
 * Diff rules for advanced settings rows: both checks return false, so DiffUtil treats every
 * submitted row as new and rebinds all of them.
 */
package settings

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<AdvancedSettingsAdapter.Detail>() {
    override fun areItemsTheSame(
        oldItem: AdvancedSettingsAdapter.Detail,
        newItem: AdvancedSettingsAdapter.Detail
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: AdvancedSettingsAdapter.Detail,
        newItem: AdvancedSettingsAdapter.Detail
    ): Boolean {
        return false
    }

}
