/*
 * Creates the holders for this list. View types 0, 1 and 2 become input, text and
 * currency-selection rows, each given the callbacks it needs, and any other type falls back to the
 * loading adapter's own holders. A refresh, including the error row's retry, runs the
 * refreshListener passed in.
 */
package calviLio

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.swap2.BuyCloseAction
import app.swap2.BuyRetryAction
import app.swap2.BuyStateForwarder
import app.swap2.BuyStringForwarder
import bindings.ViewBuyInputBinding
import bindings.ViewBuySelectCurrencyBinding
import bindings.ViewBuyTextBinding

class CalviLioAdapter(private val brareNiaClickListener: BuyStateForwarder, private val amountChangeListener: BuyStringForwarder, private val imeDoneClickListener: BuyRetryAction, private val refreshListener: BuyCloseAction) : LoadingStateAdapter() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		ItemType.INPUT
		val viewHolder: BaseViewHolder = when (viewType) {
			0 -> {
				val binding = viewBindingBuilder(parent, ViewBuyInputBinding::inflate)
				// Input rows get the currency-pick callback, the amount callback and the keyboard
				// action callback.
				InputViewHolder(binding, brareNiaClickListener, amountChangeListener, imeDoneClickListener)
			}
			1 -> {
				val binding = viewBindingBuilder(parent, ViewBuyTextBinding::inflate)
				TextViewHolder(binding)
			}
			2 -> {
				val binding = viewBindingBuilder(parent, ViewBuySelectCurrencyBinding::inflate)
				// Currency rows get only the same currency-pick callback as input rows.
				SelectCurrencyViewHolder(binding, brareNiaClickListener)
			}
			else -> {
				super.onCreateViewHolder(parent, viewType)
			}
		}
		return viewHolder
	}

	override fun refresh() = refreshListener()

	/** The error row's retry reloads the list (refresh). */
	override fun onRefreshClickListener() = refresh()
}
