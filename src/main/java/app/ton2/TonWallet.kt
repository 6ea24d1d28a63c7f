package app.ton2

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Mutable name, shortName, sorting and assetId sit beside equals and hashCode that read them, so
 * changing one of them while the wallet is a key in a hash set or map loses it there.
 */
class TonWallet(
    private val availableBalance: BigInteger = BigInteger.ZERO,
    private var name: String,
    private var shortName: String,
    private val fiatName: String = "",
    private val fiatSymbol: String = "",
    private val fiatPrice: BigDecimal = BigDecimal.ZERO,
    private val growth: BigDecimal = BigDecimal.ZERO,
    private val decimals: Int,
    private var sorting: Int,
    private val lastSyncTime: Long = 0,
    private val lightIconUrl: String,
    private val darkIconUrl: String,
    private var assetId: String,
    private val additionalIcons: ImageUrls? = null,
    private val assetAppearance: AssetAppearance? = null,
    private val family: CoinType = CoinType.TON,
    private val category: AssetCategory = AssetCategory.WALLET,
    private val derivation: AddressType = AddressType.SINGLE_ADDRESS,
    private val blockHeight: BigInteger = BigInteger.ZERO

) : Wallet(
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

    /**
     * Updates only this class's copy; the value handed to the Wallet constructor is not touched
     * here.
     */
    override fun setAssetId(id: String) {
        assetId = id
    }

    override fun setName(name: String) {
        this.name = name
    }

    override fun setShortName(shortName: String) {
        this.shortName = shortName
    }

    override fun setSorting(sorting: Int) {
        this.sorting = sorting
    }

    override fun getAssetId(): String = this.assetId
    override fun getAdditionalIcons(): ImageUrls? = this.additionalIcons
    override fun getAssetAppearance(): AssetAppearance? = this.assetAppearance
    override fun getAvailableBalance(): BigInteger = availableBalance
    /**
     * Raw balance scaled by decimals, so 2500000000 with 9 decimals is 2.5.
     */
    override fun getBalance(): BigDecimal = availableBalance.toBigDecimal().movePointLeft(decimals)
    /**
     * Fiat value is the scaled balance times price, so 2.5 at a price of 2 gives 5.0, keeping
     * BigDecimal's full product scale.
     */
    override fun getFiatBalance(): BigDecimal = getBalance().multiply(fiatPrice)
    override fun getCategory(): AssetCategory = category
    override fun getDarkIconUrl(): String = darkIconUrl
    override fun getDecimals(): Int = decimals
    override fun getDerivation(): AddressType = derivation
    override fun getFamily(): CoinType = family
    override fun getFiatName(): String = fiatName
    override fun getFiatPrice(): BigDecimal = fiatPrice
    override fun getFiatSymbol(): String = fiatSymbol
    override fun getGrowth(): BigDecimal = growth
    override fun getLastSyncTime(): Long = lastSyncTime
    override fun getLightIconUrl(): String = lightIconUrl
    override fun getName(): String = name
    override fun getShortName(): String = shortName
    override fun getSorting(): Int = sorting

    /**
     * blockHeight and lastSyncTime are part of equality, so one wallet seen before and after a
     * sync compares unequal.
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
        // The nullable icon and appearance fields add 0 when absent, keeping the hash defined for
        // them.
        result = prime * result + (additionalIcons?.hashCode() ?: 0)
        result = prime * result + (assetAppearance?.hashCode() ?: 0)
        result = prime * result + family.hashCode()
        result = prime * result + category.hashCode()
        result = prime * result + derivation.hashCode()
        result = prime * result + blockHeight.hashCode()

        return result
    }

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
