/*
 * Market list adapter that creates card holders for view type 0 and placeholder holders for type
 * 1, and leaves every other type to LoadingStateAdapter. The card holder fills a card from a
 * MarketListItem with name and ticker, price, the optional 24-hour and 7-day change badges and an
 * icon loaded from light and dark URLs. Card clicks go to a DialogClickHandler built from this
 * adapter and the item. A refresh request from the base adapter runs the retry callback given at
 * construction.
 */
package dialogs

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.media.loadImage
import app.media.setBackgroundTintFromAttr
import app.media.setTextColorFromAttr
import app.media.setTextTintFromAttr
import app.media.show
import app.ui.binding.ViewMarketCardBinding
import app.ui.binding.ViewMarketCardLoadingBinding

class MarketAdapter(
    @JvmField val listener: SelectionListener,
    private val retryCallback: () -> Unit
) : LoadingStateAdapter() {

    /**
     * Called by the base adapter when its refresh control is clicked; the adapter only forwards
     * it.
     */
    override fun onRefreshClickListener() {
        retryCallback.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> MarketCardViewHolder(
                viewBindingBuilder(parent, ViewMarketCardBinding::inflate) as ViewMarketCardBinding
            )

            1 -> LoadingViewHolder(
                viewBindingBuilder(parent, ViewMarketCardLoadingBinding::inflate) as ViewMarketCardLoadingBinding
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    private inner class MarketCardViewHolder(
        private val binding: ViewMarketCardBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: LoadingItemModel) {
            // Items of any other type are ignored, so the holder keeps whatever it showed before.
            if (item !is MarketListItem) return
            with(binding) {
                group.show()
                // A new click handler is set on every bind so the click always refers to the item
                // now shown.
                root.setOnClickListener(DialogClickHandler(this@MarketAdapter, item))
                // Passes an empty string as the third text.
                name.setTexts(item.name, item.shortName, "")
                price.text = item.price

                // Background tint comes from colorRes, while text colour and the tint of the start
                // icon both come from attrRes; a null change leaves the badge untouched.
                item.growth24h?.let { growth ->
                    val view = growth24h
                    val style = growth.style
                    view.setBackgroundTintFromAttr(style.colorRes)
                    val textColorRes = style.attrRes
                    view.setTextColorFromAttr(textColorRes)
                    view.setCompoundDrawablesWithIntrinsicBounds(style.iconRes, 0, 0, 0)
                    view.setTextTintFromAttr(textColorRes)
                    view.text = growth.text
                }

                // Same styling as the 24-hour badge, applied to the 7-day view.
                item.growth7d?.let { growth ->
                    val view = growth7d
                    val style = growth.style
                    view.setBackgroundTintFromAttr(style.colorRes)
                    val textColorRes = style.attrRes
                    view.setTextColorFromAttr(textColorRes)
                    view.setCompoundDrawablesWithIntrinsicBounds(style.iconRes, 0, 0, 0)
                    view.setTextTintFromAttr(textColorRes)
                    view.text = growth.text
                }

                // No resource id is passed, so the image comes only from the two URLs.
                icon.loadImage(
                    resourceId = null,
                    lightImageUrl = item.lightIconUrl,
                    darkImageUrl = item.darkIconUrl,
                    isCircular = false
                )
            }
        }
    }
}
