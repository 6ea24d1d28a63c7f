/*
 * Binds an error row whose refresh button calls the given action.
 */
package app.processing.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter.RefreshClickAction
import io.noone.ui_components.databinding.ViewErrorRefreshBinding as RefreshBinding

internal class RefreshViewHolder(
	private val binding: RefreshBinding,
	private val listener: RefreshClickAction
) : BaseViewHolder(binding.root) {
	override fun bind(item: LoadingItemModel) {
		// The item is not read; every bind only reattaches the same listener.
		binding.refreshView.setRefreshClickListener(listener)
	}
}
