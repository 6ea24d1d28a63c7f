/*
 * Compares asset list items for DiffUtil: identity by info.id, changed content by isContentSame.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<AssetDaoImpl>() {
    override fun areItemsTheSame(oldItem: AssetDaoImpl, newItem: AssetDaoImpl) = newItem.info.id == oldItem.info.id

    override fun areContentsTheSame(oldItem: AssetDaoImpl, newItem: AssetDaoImpl) = oldItem.isContentSame(newItem)
}
