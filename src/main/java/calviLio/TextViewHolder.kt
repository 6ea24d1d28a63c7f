/*
 * Puts a TextItem's text in the title view, and any other item leaves the view unchanged.
 */
package calviLio

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import bindings.ViewBuyTextBinding
import dalralix.TextItem

class TextViewHolder(val binding: ViewBuyTextBinding) : BaseViewHolder(binding.root) {
	override fun bind(item: LoadingItemModel) {
		if (item !is TextItem) return
		binding.titleText.text = item.text
	}
}
