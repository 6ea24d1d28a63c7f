/*
 * Fills one network selector row from a NorroNexItem and routes taps through ItemClickListener
 * type 0 to the FeeDelegateCallbacks. Every bind either sets or resets each view it touches: icon,
 * name with ticker, description, badge and balance. This way a recycled holder keeps nothing from
 * its previous item.
 */
package app.norronex

import app.fee.FeeDelegateCallbacks
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.DimensionUtils
import app.media.ViewUtils
import app.media.hide
import app.media.setVisibleIf
import app.media.show
import app.util.getThemeColor
import app.ticker.TickerUtils
import io.noone.androidwallet.databinding.ViewNorroNexItemBinding

class NorroNexViewHolder(val binding: ViewNorroNexItemBinding, val onItemClickListener: FeeDelegateCallbacks) : BaseViewHolder(binding.root) {

    override fun bind(data: LoadingItemModel) {
        // Any model that is not a NorroNexItem leaves the holder unchanged.
        val item = data as? NorroNexItem ?: return
        // Type 0 makes ItemClickListener pass this item to onItemClickListener.
        this.binding.root.setOnClickListener(ItemClickListener(0, this, item))
        val imageView = this.binding.imgAppIcon
        ViewUtils.loadIcon(12, imageView, null, item.lightIconUrl, item.darkIconUrl, true)
        val textViewChainTextAndTikerWithEllipsize = this.binding.tvName
        textViewChainTextAndTikerWithEllipsize.setTexts(item.walletName, "", item.familyShortName)
        TickerUtils.applyAppearance(textViewChainTextAndTikerWithEllipsize.ticker, item.appearance)
        val materialTextView = this.binding.tvAddress
        materialTextView.setText(item.walletDescription)
        // The description view is hidden when the description is empty.
        materialTextView.setVisibleIf(item.walletDescription.length > 0)
        val imgBadge = this.binding.imgBadge
        val additionalIcons = item.additionalIcons
        // The badge is shown only when additionalIcons is present. It is drawn with 1 dp converted
        // to pixels and a colour read from the root view's theme.
        if (additionalIcons != null) {
            imgBadge.show()
            ViewUtils.loadImageUrls(imgBadge, additionalIcons, DimensionUtils.dpToPx(1), getThemeColor(2130968790, this.binding.root))
        } else {
            imgBadge.hide()
        }
        val balance = item.balance
        // A null balance clears the earlier text, so a reused holder shows no stale
        // value.
        if (balance != null) {
            this.binding.tvPortfolioValue.setText(balance)
        } else {
            this.binding.tvPortfolioValue.setText("")
        }
    }
}
