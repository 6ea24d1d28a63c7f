/*
 * Extends the processing adapter with two extra row types: an amount row and a back-to-wallet
 * button. amountCallback, submitCallback and callback go to the base adapter, while backCallback
 * is used only here.
 */
package app.processing.ui

import android.view.ViewGroup
import app.exchange.processing.ProcessingAdapter
import app.list.BaseViewHolder
import app.ui.holders.BackToWalletViewHolder
import app.ui.holders.ImagePairViewHolder
import databinding.ViewExchangeProceessingBackBtnBinding
import databinding.ViewExchangeProcessingAmountBinding

class ProcessingAmountAdapter(
	private val amountCallback: () -> Unit,
	private val backCallback: () -> Unit,
	private val submitCallback: () -> Unit,
	callback: () -> Unit
) : ProcessingAdapter(amountCallback, submitCallback, callback) {
	
	// View type 1 is the amount row, 8 the back button; other types go to the base adapter
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
		when (viewType) {
			// The amount row holder gets only its binding, so this adapter wires no callback to
			// it.
			1 -> viewBindingBuilder(parent, ViewExchangeProcessingAmountBinding::inflate).let(::ImagePairViewHolder)
			8 -> viewBindingBuilder(parent, ViewExchangeProceessingBackBtnBinding::inflate).let { binding ->
				BackToWalletViewHolder(binding, backCallback)
			}
			else -> super.onCreateViewHolder(parent, viewType)
		}
}
