package app.selector.model

import app.asset4.AssetAppearance
import app.list.LoadingItemModel
import app.list.Typed
import java.math.BigDecimal

/** Row kinds of the asset / fiat selector lists (app.garralin's list presenters). */
enum class SelectorItemType(private val viewType: Int) : Typed {
    ITEM(0);

    override fun getType(): Int = viewType
}

/**
 * One row of the asset or fiat selector: the item's [identifier], its name and sub-title, its logos for the
 * light and dark themes, whether it is the selected one, a description line (the fee rate of a crypto asset,
 * the currency code of a fiat one), the fee if any, and the asset's appearance.
 */
data class SelectorItem(
    val identifier: String,
    val title: String,
    val subTitle: String?,
    val tag: String,
    val urlLight: String?,
    val urlDark: String?,
    val isChecked: Boolean,
    val description: String,
    val fee: BigDecimal?,
    val isFiatCurrency: Boolean,
    val appearance: AssetAppearance?,
) : LoadingItemModel() {

    override val content: Typed = SelectorItemType.ITEM

    /** Rows are the same item when they show the same asset or currency. */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is SelectorItem && newItem.identifier == identifier

    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean = newItem == this
}
