/*
 * Models a Solana wallet record that holds display, pricing and balance fields, passes most of
 * them to the `Wallet` base class, and adds a block height and an address. The human-readable
 * balance is derived on each read from the raw integer `availableBalance` scaled by `decimals`,
 * and the fiat balance is built on that. Instances cross Android process or component boundaries
 * as a `Parcelable`: `writeToParcel` and `ParcelCreator.createFromParcel` must handle the fields
 * in the same order. `copy`, `equals`, `hashCode` and `toString` each cover all constructor
 * properties, so a new property has to be added to all of them and to both parcel methods.
 */
package app.transaction4

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Arguments go to `Wallet` by position, so their order must follow `Wallet`'s parameter list
 * rather than this constructor's; here `availableBalance` comes before `description` and
 * `lightIconUrl`.
 */
class SolanaWallet(
    override var name: String,
    override var shortName: String,
    override var assetId: String,
    override val lightIconUrl: String = "",
    override val darkIconUrl: String = "",
    override val additionalIcons: ImageUrls? = null,
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0,
    override var description: String = "",
    override val derivation: AddressType = AddressType.SINGLE_ADDRESS,
    override val isCashback: Boolean = false,
    override val family: CoinType = CoinType.SOLANA,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val assetAppearance: AssetAppearance? = null,
    override val availableBalance: BigInteger = BigInteger.ZERO,

    // Solana wallet properties
    val blockHeight: BigInteger = BigInteger.ZERO,

    val address: String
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
    description,
    lightIconUrl,
    darkIconUrl,
    assetId,
    derivation,
    isCashback,
    additionalIcons,
    family,
    category,
    assetAppearance
),  Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): SolanaWallet =
        SolanaWallet(name = name, shortName = shortName, assetId = assetId, lightIconUrl = lightIconUrl,
            darkIconUrl = darkIconUrl, additionalIcons = additionalIcons, fiatName = fiatName, fiatSymbol = fiatSymbol,
            fiatPrice = fiatPrice, growth = growth, decimals = decimals, sorting = sorting, lastSyncTime = lastSyncTime,
            description = description, derivation = derivation, isCashback = isCashback, family = family,
            category = category, assetAppearance = assetAppearance, availableBalance = availableBalance,
            blockHeight = blockHeight, address = address)


    /**
     * Shifts the decimal point left by `decimals` without rounding; for example, an
     * `availableBalance` of 1500000000 with `decimals` 9 gives 1.500000000, and a `decimals` of 0
     * leaves the value unchanged.
     */
    override val balance: BigDecimal get() = availableBalance.toBigDecimal().scaleByPowerOfTen(-decimals)

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0


    /**
     * Multiplies two BigDecimals, so the result's scale is the sum of both scales and nothing is
     * rounded; for example, 1.5 × 20.00 gives 30.000.
     */
    override val fiatBalance: BigDecimal  get() = balance * fiatPrice



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolanaWallet> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SolanaWallet> {
        /**
         * Reads each value in exactly the order `writeToParcel` writes it, because one mismatch
         * shifts every later read. The `!!` operator throws if a string was written as null.
         * `valueOf` throws `IllegalArgumentException` when the parcel carries an enum name that no
         * longer exists.
         */
        override fun createFromParcel(parcel: Parcel): SolanaWallet {
            return SolanaWallet(
                name = parcel.readString()!!,
                shortName = parcel.readString()!!,
                assetId = parcel.readString()!!,
                lightIconUrl = parcel.readString()!!,
                darkIconUrl = parcel.readString()!!,
                additionalIcons = parcel.readParcelable(SolanaWallet::class.java.classLoader),
                fiatName = parcel.readString()!!,
                fiatSymbol = parcel.readString()!!,
                fiatPrice = parcel.readSerializable() as BigDecimal,
                growth = parcel.readSerializable() as BigDecimal,
                decimals = parcel.readInt(),
                sorting = parcel.readInt(),
                lastSyncTime = parcel.readLong(),
                description = parcel.readString()!!,
                derivation = AddressType.valueOf(parcel.readString()!!),
                isCashback = parcel.readInt() != 0,
                family = CoinType.valueOf(parcel.readString()!!),
                category = AssetCategory.valueOf(parcel.readString()!!),
                assetAppearance = parcel.readParcelable(SolanaWallet::class.java.classLoader),
                availableBalance = parcel.readSerializable() as BigInteger,
                blockHeight = parcel.readSerializable() as BigInteger,
                address = parcel.readString()!!
            )
        }

        /**
         * Returns an array of `i` null slots for the framework to fill.
         */
        override fun newArray(i: Int): Array<SolanaWallet?> = arrayOfNulls(i)
    }

    /**
     * Enums are written by `name`, so reordering their constants does not affect parcels, but
     * renaming a constant does. The Boolean travels as 1 or 0 to match the `!= 0` read. BigDecimal
     * and BigInteger values go through Java serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(shortName)
        writeString(assetId)
        writeString(lightIconUrl)
        writeString(darkIconUrl)
        // `additionalIcons` and `assetAppearance` may be null. `writeParcelable` records the null,
        // and `readParcelable` returns null for it, so no `!!` is used on those reads.
        writeParcelable(additionalIcons, flags)
        writeString(fiatName)
        writeString(fiatSymbol)
        writeSerializable(fiatPrice)
        writeSerializable(growth)
        writeInt(decimals)
        writeInt(sorting)
        writeLong(lastSyncTime)
        writeString(description)
        writeString(derivation.name)
        writeInt(if (isCashback) 1 else 0)
        writeString(family.name)
        writeString(category.name)
        writeParcelable(assetAppearance, flags)
        writeSerializable(availableBalance)
        writeSerializable(blockHeight)
        writeString(address)
    }

    /**
     * Compares every constructor property, including the mutable `name`, `shortName`, `sorting`
     * and `description`. BigDecimal `!=` calls `equals`, which is sensitive to scale, so a
     * `fiatPrice` of 1.0 does not equal 1.00, and two wallets differing only in that way are
     * unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SolanaWallet) return false

        if (name != o.name) return false
        if (shortName != o.shortName) return false
        if (assetId != o.assetId) return false
        if (lightIconUrl != o.lightIconUrl) return false
        if (darkIconUrl != o.darkIconUrl) return false
        if (additionalIcons != o.additionalIcons) return false
        if (fiatName != o.fiatName) return false
        if (fiatSymbol != o.fiatSymbol) return false
        if (fiatPrice != o.fiatPrice) return false
        if (growth != o.growth) return false
        if (decimals != o.decimals) return false
        if (sorting != o.sorting) return false
        if (lastSyncTime != o.lastSyncTime) return false
        if (description != o.description) return false
        if (derivation != o.derivation) return false
        if (isCashback != o.isCashback) return false
        if (family != o.family) return false
        if (category != o.category) return false
        if (assetAppearance != o.assetAppearance) return false
        if (availableBalance != o.availableBalance) return false
        if (blockHeight != o.blockHeight) return false
        if (address != o.address) return false

        return true
    }

    /**
     * Combines the same properties that `equals` compares, so equal wallets hash alike. Each step
     * multiplies the running value by 31, and a null nullable field adds 0. Because mutable fields
     * are included, changing `name` or `sorting` also changes the hash of a wallet already held in
     * a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        // `decimals` and `sorting` are already `Int` values, so they are added directly instead of
        // through `hashCode()`.
        result = 31 * result + decimals
        result = 31 * result + sorting
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + derivation.hashCode()
        result = 31 * result + isCashback.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + blockHeight.hashCode()
        result = 31 * result + address.hashCode()

        return result
    }

    /**
     * Lists every property in constructor order, including `address`, for logging and debugging.
     */
    override fun toString(): String {
        return "SolanaWallet(" +
                "name=$name, " +
                "shortName=$shortName, " +
                "assetId=$assetId, " +
                "lightIconUrl=$lightIconUrl, " +
                "darkIconUrl=$darkIconUrl, " +
                "additionalIcons=$additionalIcons, " +
                "fiatName=$fiatName, " +
                "fiatSymbol=$fiatSymbol, " +
                "fiatPrice=$fiatPrice, " +
                "growth=$growth, " +
                "decimals=$decimals, " +
                "sorting=$sorting, " +
                "lastSyncTime=$lastSyncTime, " +
                "description=$description, " +
                "derivation=$derivation, " +
                "isCashback=$isCashback, " +
                "family=$family, " +
                "category=$category, " +
                "assetAppearance=$assetAppearance, " +
                "availableBalance=$availableBalance, " +
                "blockHeight=$blockHeight, " +
                "address=$address" +
                ")"
    }


}
