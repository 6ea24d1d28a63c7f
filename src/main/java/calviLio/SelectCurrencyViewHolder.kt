/*
 * Binds a currency-selection row that is either a header placeholder or a real currency. The
 * header shows the loading row, hides both side images, disables the center image and drops the
 * click listener while the animation runs. A currency row hides the loading row, fills in name,
 * code, ticker appearance, short name and icons, and sends clicks to onBrareNiaClickListener.
 * clear stops the animation and drops the click listener.
 */
package calviLio

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.DimensionUtils
import app.media.ViewUtils
import app.media.hide
import app.media.invisible
import app.media.show
import app.swap2.BuyStateForwarder
import bindings.ViewBuySelectCurrencyBinding
import dalralix.CurrencyItem
import ticker.TickerUtils
import app.R

class SelectCurrencyViewHolder(val binding: ViewBuySelectCurrencyBinding, val onBrareNiaClickListener: BuyStateForwarder) : BaseViewHolder(binding.root) {
	private val loadingAnimator by lazy {
		LoadingViewHandler.createPositionAnimatorSet(binding.rowBinding.root)
	}

	override fun bind(item: LoadingItemModel) {
		// Other item types leave the row as it was last bound.
		if (item !is CurrencyItem) return
		when (item) {
			is CurrencyItem.HeaderItem -> {
				binding.rowBinding.root.show()
				binding.imageEnd.invisible()
				binding.imageStart.invisible()
				binding.imageCenter.isEnabled = false
				binding.root.setOnClickListener(null)
				loadingAnimator.start()
			}
			is CurrencyItem.CurrencyRow -> {
				binding.rowBinding.root.hide()
				val imageEnd = binding.imageEnd
				imageEnd.show()
				binding.imageCenter.isEnabled = true
				val rootLayout = binding.root
				val imageStart = binding.imageStart
				val lightIcon = item.lightIcon
				// The start image is shown only when the item has a light icon. Without one it
				// uses hide() rather than the invisible() used for headers.
				if (lightIcon != null) {
					imageStart.show()
					ViewUtils.loadImageSized(imageStart, lightIcon, DimensionUtils.dimension(1), rootLayout.context.toPixels(R.attr.selectableItemBackgroundBorderless))
				} else {
					imageStart.hide()
				}
				val priceText = binding.priceText
				priceText.setTexts(item.name, "", item.code)
				TickerUtils.applyAppearance(priceText.ticker, item.currency)
				binding.captionText.setText(item.shortName)
				ViewUtils.loadImage(imageEnd, item.darkIcon)
				rootLayout.setOnClickListener { onBrareNiaClickListener() }
				loadingAnimator.cancel()
			}
		}
	}

	override fun clear() {
		loadingAnimator.cancel()
		binding.root.setOnClickListener(null)
	}
}
