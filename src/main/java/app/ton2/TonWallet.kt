/*
 * Holds the state of a TON wallet asset: a raw integer balance with its decimal count, fiat
 * pricing, display data and a block height. Values are passed up to Wallet and also kept as
 * overriding properties here, and the decimal and fiat balances are derived from them on each
 * read. The Parcelize plugin generates the Parcelable code from the primary constructor, and copy
 * builds a new instance from the current property values, so reassigning a var on the copy leaves
 * the original as it was.
 */
package app.ton2

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads each primary-constructor property, so a new constructor property is
 * parceled without extra code; defaults mean callers must give only name, shortName, decimals,
 * sorting, both icon URLs and assetId.
 */
@Parcelize
class TonWallet(
    override val availableBalance: BigInteger = BigInteger.ZERO,
    override var name: String,
    override var shortName: String,
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int,
    override val lastSyncTime: Long = 0,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override var assetId: String,
    override val additionalIcons: ImageUrls? = null,
    override val assetAppearance: AssetAppearance? = null,
    override val family: CoinType = CoinType.TON,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val derivation: AddressType = AddressType.SINGLE_ADDRESS,
    val blockHeight: BigInteger = BigInteger.ZERO

) : tokens.TokenNetworkWallet, Wallet(
    name,
    shortName,
    fiatName,
    fiatSymbol,
    fiatPrice,
    growth,
    decimals,
    sorting,
    lastSyncTime,
    availableBalance,
    "",
    lightIconUrl,
    darkIconUrl,
    assetId,
    AddressType.SINGLE_ADDRESS,
    false,
    additionalIcons,
    CoinType.TON,
    AssetCategory.WALLET,
    assetAppearance
) {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): TonWallet =
        TonWallet(availableBalance = availableBalance, name = name, shortName = shortName, fiatName = fiatName,
            fiatSymbol = fiatSymbol, fiatPrice = fiatPrice, growth = growth, decimals = decimals, sorting = sorting,
            lastSyncTime = lastSyncTime, lightIconUrl = lightIconUrl, darkIconUrl = darkIconUrl, assetId = assetId,
            additionalIcons = additionalIcons, assetAppearance = assetAppearance, family = family, category = category,
            derivation = derivation, blockHeight = blockHeight)


    /**
     * Shifts by decimals without rounding: availableBalance 2500000000 with decimals 9 gives
     * 2.500000000.
     */
    override val balance: BigDecimal get() = availableBalance.toBigDecimal().movePointLeft(decimals)
    /**
     * Recomputed on each read; balance 2.500000000 times fiatPrice 4 gives 10.000000000, its scale
     * the sum of both scales.
     */
    override val fiatBalance: BigDecimal get() = balance.multiply(fiatPrice)

    /**
     * Compares all nineteen constructor properties and does not call the superclass equals. name,
     * shortName, sorting and assetId are var, so equality and hashCode change when they are
     * reassigned; a wallet held in a hash-based set or map must not be mutated while it is there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TonWallet) return false

        if (availableBalance != other.availableBalance) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (assetId != other.assetId) return false
        if (additionalIcons != other.additionalIcons) return false
        if (assetAppearance != other.assetAppearance) return false
        if (family != other.family) return false
        if (category != other.category) return false
        if (derivation != other.derivation) return false
        if (blockHeight != other.blockHeight) return false

        return true
    }

    /**
     * Combines the same properties as equals with multiplier 31 so the two agree; the nullable
     * additionalIcons and assetAppearance add 0 when null.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = availableBalance.hashCode()
        result = prime * result + name.hashCode()
        result = prime * result + shortName.hashCode()
        result = prime * result + fiatName.hashCode()
        result = prime * result + fiatSymbol.hashCode()
        result = prime * result + fiatPrice.hashCode()
        result = prime * result + growth.hashCode()
        result = prime * result + decimals
        result = prime * result + sorting
        result = prime * result + lastSyncTime.hashCode()
        result = prime * result + lightIconUrl.hashCode()
        result = prime * result + darkIconUrl.hashCode()
        result = prime * result + assetId.hashCode()
        result = prime * result + (additionalIcons?.hashCode() ?: 0)
        result = prime * result + (assetAppearance?.hashCode() ?: 0)
        result = prime * result + family.hashCode()
        result = prime * result + category.hashCode()
        result = prime * result + derivation.hashCode()
        result = prime * result + blockHeight.hashCode()

        return result
    }

    /**
     * Lists the same nineteen properties in constructor order, including blockHeight, which Wallet
     * does not receive.
     */
    override fun toString(): String {
        return "TonWallet(" +
            "availableBalance=$availableBalance, " +
            "name=$name, " +
            "shortName=$shortName, " +
            "fiatName=$fiatName, " +
            "fiatSymbol=$fiatSymbol, " +
            "fiatPrice=$fiatPrice, " +
            "growth=$growth, " +
            "decimals=$decimals, " +
            "sorting=$sorting, " +
            "lastSyncTime=$lastSyncTime, " +
            "lightIconUrl=$lightIconUrl, " +
            "darkIconUrl=$darkIconUrl, " +
            "assetId=$assetId, " +
            "additionalIcons=$additionalIcons, " +
            "assetAppearance=$assetAppearance, " +
            "family=$family, " +
            "category=$category, " +
            "derivation=$derivation, " +
            "blockHeight=$blockHeight" +
            ")"
    }
}
