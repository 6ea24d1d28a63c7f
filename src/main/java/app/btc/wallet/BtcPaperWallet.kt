/*
 * Holds one Bitcoin paper wallet's display, price and balance data on top of the shared Wallet
 * type, derives its coin and fiat balances, and passes it between Android components as a Parcel.
 * writeToParcel and BtcPaperWalletCreator.createFromParcel must keep the same field order, since a
 * Parcel is read back in the order it was written. The primary constructor feeds the Wallet
 * supertype and the re-declared properties together, and the secondary constructor fills in
 * Bitcoin defaults for a fresh wallet. equals, hashCode and toString cover the same nineteen
 * properties.
 */
package app.btc.wallet

import address.AddressType as BitcoinAddressType
import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The derivation passed to Wallet is always HD whatever addressType holds; addressType and
 * blockHeight reach only this class's own properties, not the supertype.
 */
class BtcPaperWallet(
    name: String,
    shortName: String,
    fiatName: String,
    fiatSymbol: String,
    addressType: BitcoinAddressType,
    fiatPrice: BigDecimal,
    growth: BigDecimal,
    decimals: Int,
    sorting: Int,
    lastSyncTime: Long,
    assetId: String,
    blockHeight: BigInteger,
    availableBalance: BigInteger,
    description: String,
    lightIconUrl: String,
    darkIconUrl: String,
    family: CoinType,
    category: AssetCategory,
    appearance: AssetAppearance?
) : coins.CoinWallet, Wallet(
    name = name,
    shortName = shortName,
    fiatName = fiatName,
    fiatSymbol = fiatSymbol,
    fiatPrice = fiatPrice,
    growth = growth,
    decimals = decimals,
    sorting = sorting,
    lastSyncTime = lastSyncTime,
    availableBalance = availableBalance,
    description = description,
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    derivation = app.wallet10.AddressType.HD,
    assetId = assetId,
    family = family,
    category = category,
    assetAppearance = appearance
), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): BtcPaperWallet =
        BtcPaperWallet(name = name, shortName = shortName, fiatName = fiatName, fiatSymbol = fiatSymbol,
            addressType = addressType, fiatPrice = fiatPrice, growth = growth, decimals = decimals, sorting = sorting,
            lastSyncTime = lastSyncTime, assetId = assetId, blockHeight = blockHeight,
            availableBalance = availableBalance, description = description, lightIconUrl = lightIconUrl,
            darkIconUrl = darkIconUrl, family = family, category = category, appearance = assetAppearance)

    /**
     * Each argument is stored again in a property overriding the Wallet one; name, shortName,
     * sorting, assetId and description are var and may change after construction, which also
     * changes equals and hashCode.
     */
    override var name: String = name
    override var shortName: String = shortName
    override val fiatName: String = fiatName
    override val fiatSymbol: String = fiatSymbol
    val addressType = addressType
    override val fiatPrice = fiatPrice
    override val growth = growth
    override val decimals = decimals
    override var sorting: Int = sorting
    override val lastSyncTime: Long = lastSyncTime
    override var assetId: String = assetId
    val blockHeight = blockHeight
    override val availableBalance = availableBalance
    override var description: String = description
    override val lightIconUrl: String = lightIconUrl
    override val darkIconUrl: String = darkIconUrl
    override val family: CoinType = family
    override val category: AssetCategory = category
    override val assetAppearance: AssetAppearance? = appearance

    /**
     * Builds a wallet with Bitcoin defaults: name "Bitcoin", short name "BTC", P2PKH addresses, 8
     * decimals, sorting 999, lastSyncTime 0, empty assetId and description, family BTC and
     * category WALLET; only price, balance, icon and appearance values can be set here.
     */
    constructor(
        fiatName: String = "",
        fiatSymbol: String = "",
        fiatPrice: BigDecimal = BigDecimal.ZERO,
        growth: BigDecimal = BigDecimal.ZERO,
        blockHeight: BigInteger = BigInteger.ZERO,
        availableBalance: BigInteger = BigInteger.ZERO,
        lightIconUrl: String = "",
        darkIconUrl: String = "",
        appearance: AssetAppearance? = null
    ) : this(
        "Bitcoin",
        "BTC",
        fiatName,
        fiatSymbol,
        BitcoinAddressType.P2PKH,
        fiatPrice,
        growth,
        8,
        999,
        0,
        "",
        blockHeight,
        availableBalance,
        "",
        lightIconUrl,
        darkIconUrl,
        CoinType.BTC,
        AssetCategory.WALLET,
        appearance
    )


    /**
     * Converts the smallest-unit availableBalance to coins by dividing by ten to the power
     * decimals, e.g. 150000000 with decimals 8 gives 1.5; a power of ten always divides exactly,
     * so divide without a MathContext does not throw, but a negative decimals makes pow throw
     * ArithmeticException.
     */
    override val balance: BigDecimal
        get() {
            return BigDecimal(this.availableBalance).divide(
                BigDecimal.TEN.pow(this.decimals)
            )
        }

    /** The spendable amount in BTC, [balance] (the paper wallet's send-all steps, send.flow, read it by this name). */
    val availableAmount: BigDecimal
        get() = balance

    /**
     * Multiplies the coin balance by fiatPrice, e.g. 1.5 BTC at 20000 gives 30000.0; the result's
     * scale is the sum of both scales and no rounding is applied.
     */
    override val fiatBalance: BigDecimal
        get() {
            return this.balance.multiply(this.fiatPrice)
        }

    /**
     * Shows the mutable name, so renaming the wallet changes what is displayed.
     */
    override val displayName: String
        get() {
            return this.name
        }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Writes the nineteen properties in the exact order createFromParcel reads them; enums go as
     * their name strings and BigDecimal/BigInteger values as Serializable, so adding or reordering
     * a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@BtcPaperWallet.name)
        writeString(this@BtcPaperWallet.shortName)
        writeString(this@BtcPaperWallet.fiatName)
        writeString(this@BtcPaperWallet.fiatSymbol)
        writeString(this@BtcPaperWallet.addressType.name)
        writeSerializable(this@BtcPaperWallet.fiatPrice)
        writeSerializable(this@BtcPaperWallet.growth)
        writeInt(this@BtcPaperWallet.decimals)
        writeInt(this@BtcPaperWallet.sorting)
        writeLong(this@BtcPaperWallet.lastSyncTime)
        writeString(this@BtcPaperWallet.assetId)
        writeSerializable(this@BtcPaperWallet.blockHeight)
        writeSerializable(this@BtcPaperWallet.availableBalance)
        writeString(this@BtcPaperWallet.description)
        writeString(this@BtcPaperWallet.lightIconUrl)
        writeString(this@BtcPaperWallet.darkIconUrl)
        writeString(this@BtcPaperWallet.family.name)
        writeString(this@BtcPaperWallet.category.name)
        writeParcelable(this@BtcPaperWallet.assetAppearance, flags)
        // Ends the with block on Unit so it matches writeToParcel's return type.
        Unit
    }

    /**
     * Two wallets are equal only when all nineteen properties match; derived values such as
     * balance are not compared, and BigDecimal equality counts scale, so a fiatPrice of 1.0
     * differs from 1.00.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtcPaperWallet) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (addressType != other.addressType) return false
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (assetId != other.assetId) return false
        if (blockHeight != other.blockHeight) return false
        if (availableBalance != other.availableBalance) return false
        if (description != other.description) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (family != other.family) return false
        if (category != other.category) return false
        if (assetAppearance != other.assetAppearance) return false

        return true
    }

    /**
     * Combines the same properties equals compares with multiply-by-31 steps, so equal wallets
     * give equal hashes; Int fields are added directly and a null assetAppearance counts as 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        result = 31 * result + decimals
        result = 31 * result + sorting
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + blockHeight.hashCode()
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BtcPaperWallet(name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, addressType=$addressType, fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, assetId=$assetId, blockHeight=$blockHeight, availableBalance=$availableBalance, description=$description, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, family=$family, category=$category, assetAppearance=$assetAppearance)"
    }

    /**
     * Rebuilds a wallet from a Parcel written by writeToParcel; Android reaches it through
     * CREATOR.
     */
    class BtcPaperWalletCreator : Parcelable.Creator<BtcPaperWallet> {

        /**
         * Reads in write order; a null string makes !! throw, an unknown enum name makes valueOf
         * throw IllegalArgumentException, and the appearance is loaded with this class's class
         * loader.
         */
        override fun createFromParcel(source: Parcel): BtcPaperWallet = with(source) {
            BtcPaperWallet(
                name = readString()!!,
                shortName = readString()!!,
                fiatName = readString()!!,
                fiatSymbol = readString()!!,
                addressType = BitcoinAddressType.valueOf(readString()!!),
                fiatPrice = readSerializable() as BigDecimal,
                growth = readSerializable() as BigDecimal,
                decimals = readInt(),
                sorting = readInt(),
                lastSyncTime = readLong(),
                assetId = readString()!!,
                blockHeight = readSerializable() as BigInteger,
                availableBalance = readSerializable() as BigInteger,
                description = readString()!!,
                lightIconUrl = readString()!!,
                darkIconUrl = readString()!!,
                family = CoinType.valueOf(readString()!!),
                category = AssetCategory.valueOf(readString()!!),
                appearance = readParcelable(BtcPaperWallet::class.java.classLoader)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for reading typed arrays of
         * wallets.
         */
        override fun newArray(size: Int): Array<out BtcPaperWallet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = BtcPaperWalletCreator()
    }
}
