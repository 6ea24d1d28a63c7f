package app.base3

import app.asset4.Asset
import app.asset4.AssetCategory
import java.math.BigDecimal

/** The add-assets list's row models, which AddWalletsAdapter binds by their view type. */
typealias LoadingItemModel = app.list.LoadingItemModel

typealias Typed = app.list.Typed

/** The rows' view types (the adapter's 0, 1 and 3; the negative ones are LoadingStateAdapter's). */
enum class AddWalletsItemType(private val code: Int) : Typed {
    WALLET(0),
    WALLET_LOADING(1),
    DETECTED_ASSETS_ERROR(3);

    override fun getType(): Int = code
}

/** The same view types under the name the loading row reads them by. */
typealias WalletListItemType = AddWalletsItemType

abstract class AddWalletsItem : LoadingItemModel()

/**
 * An asset's card with its switch: the asset's name over its ticker and network, its logo and, when a rate is known,
 * its price trend. [isEnabled] follows the switch.
 */
class WalletItem(
    val asset: Asset,
    var isEnabled: Boolean,
) : AddWalletsItem() {
    val id: String get() = asset.name
    val title: String get() = asset.shortName
    val subtitle: String? get() = null
    val name: String get() = asset.familyName
    val logos: String? get() = asset.lightLogo ?: asset.darkLogo
    val targetPrice: BigDecimal? get() = null
    val startingPrice: BigDecimal? get() = null

    override val content: Typed get() = AddWalletsItemType.WALLET

    override fun areItemsTheSame(newItem: LoadingItemModel) = (newItem as? WalletItem)?.asset?.identifier == asset.identifier

    override fun areContentsTheSame(newItem: LoadingItemModel) =
        newItem is WalletItem && newItem.asset == asset && newItem.isEnabled == isEnabled
}

/** A token's network, shown beside its ticker; none for a chain's own coin. */
val Asset.tickerBadge: String? get() = if (category == AssetCategory.TOKEN) familyName else null
