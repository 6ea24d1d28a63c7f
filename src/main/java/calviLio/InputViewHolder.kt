/*
 * Binds a row that is either a placeholder with a running loading animation or an editable amount
 * field with a currency label and flag. Holders are reused, so bind first removes the previous
 * text watcher and editor action listener and then attaches fresh ones for the current item. Edits
 * go through AmountInputHandler, which reports to onAmountChangeListener. clear detaches every
 * listener and stops the animation.
 */
package calviLio

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ImageUrls
import app.media.TextChangeWatcher
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.swap2.BuyRetryAction
import app.swap2.BuyStateForwarder
import app.swap2.BuyStringForwarder
import bindings.ViewBuyInputBinding
import dalralix.BrareNiaInputItem

class InputViewHolder(val binding: ViewBuyInputBinding, val onBrareNiaClickListener: BuyStateForwarder, val onAmountChangeListener: BuyStringForwarder, val onImeDoneClickListener: BuyRetryAction) : BaseViewHolder(binding.root) {
	/**
	 * This field keeps the exact watcher instance so it can be removed later. It is null before
	 * the first input bind and after clear.
	 */
	private var textWatcher: TextChangeWatcher? = null

	/** The currency pick under the name app.ui.OnClickAction kind 1 reads it by (the fiat list). */
	@JvmField
	val brareNiaListener: BuyStateForwarder = onBrareNiaClickListener
	/**
	 * The animator is built on first use, so a holder that never shows a spacer never creates one.
	 */
	private val loadingAnimator by lazy {
		LoadingViewHandler.createPositionAnimatorSet(binding.actionRow.root)
	}

	/**
	 * Items that are not BrareNiaInputItem are ignored and leave the previous state in place.
	 */
	override fun bind(item: LoadingItemModel) {
		if (item !is BrareNiaInputItem) return

		// Clear previous listeners
		textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
		binding.inputField.setOnEditorActionListener(null)

		val inputField = binding.inputField
		val inputRow = binding.inputRow
		val spacerRow = binding.actionRow

		when (item) {
			is BrareNiaInputItem.SpacerItem -> {
				// The watcher was already removed above, so clearing the text reports nothing. A
				// later input bind then finds the field empty and seeds it from inputText.
				inputField.setText("")
				inputField.hide()
				inputRow.root.hide()
				spacerRow.root.show()
				loadingAnimator.start()
			}
			is BrareNiaInputItem.InputItem -> {
				loadingAnimator.cancel()
				inputRow.root.show()
				inputField.show()
				spacerRow.root.hide()
				inputRow.label.text = item.currencyCode
				ViewUtils.loadImage(inputRow.icon, ImageUrls(item.flagUrl, item.flagUrl))
				inputRow.icon.show()

				inputField.onFocusChangeListener = BitcoinCashDataGateway(this, 0)
				val textWatcher = TextChangeWatcher(AmountInputHandler(item, this))
				inputField.addTextChangedListener(textWatcher)
				this.textWatcher = textWatcher
				// The field is seeded from item.inputText only when empty, so rebinding keeps what
				// the user has typed. The watcher is attached by this point, so the seeded text
				// also passes through AmountInputHandler.
				if (inputField.text.isEmpty()) {
					inputField.setText(item.inputText)
					inputField.setSelection(inputField.text.length)
				}
				inputField.setOnEditorActionListener(RippleDataGateway(this))
				inputRow.root.setOnClickListener { onBrareNiaClickListener() }
			}
		}
	}

	override fun clear() {
		loadingAnimator.cancel()
		textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
		textWatcher = null
		binding.inputRow.root.setOnClickListener(null)
		binding.inputField.apply {
			setOnEditorActionListener(null)
			onFocusChangeListener = null
		}
	}
}
