/*
 * One holder serves two row kinds. Each public constructor sets viewType from its binding type,
 * and bind uses viewType to cast the binding and fill in the text or the title.
 */
package app.processing.holders

import androidx.viewbinding.ViewBinding
import app.exchange3.ProcessingTitleModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import io.noone.ui_components.databinding.ViewTextBinding as TextBinding
import io.noone.ui_components.databinding.ViewFullscreenTitleBinding as TitleTextBinding
import items.TextItemModel

/**
 * viewType 0 means TextBinding and any other value means TitleTextBinding; the private constructor
 * keeps the two paired.
 */
internal class MultiTypeViewHolder private constructor(private val binding: ViewBinding, private val viewType: Int) :
	BaseViewHolder(binding.root) {
	
	constructor(binding: TextBinding) : this(binding, 0)
	
	constructor(binding: TitleTextBinding) : this(binding, 1)
	
	override fun bind(item: LoadingItemModel) {
		when (viewType) {
			0 -> if (item is TextItemModel) {
				(binding as TextBinding).textView.setText(item.text)
			}
			else -> if (item is ProcessingTitleModel) {
				(binding as TitleTextBinding).title.setText(item.title)
			}
		}
	}
}
