/*
 * Treats two settings rows as the same row when their type and both texts match.
 * areContentsTheSame returns true for every pair, so any pair matched here counts as unchanged.
 */
package io.noone.androidwallet.ui.settings.general

import androidx.recyclerview.widget.DiffUtil

class SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return oldItem.type == newItem.type &&
                oldItem.firstText == newItem.firstText &&
                oldItem.secondText == newItem.secondText
    }

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return true
    }
}
