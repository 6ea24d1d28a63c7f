/*
 * Models a Bitcoin Cash wallet as an immutable data class that hands its shared fields to the
 * Wallet base, with derivation fixed to HD, and adds chain-specific state: block height, address
 * type and two indices. Balances are computed on each read from the raw integer amount, so nothing
 * is cached. The class is Parcelable: writeToParcel writes twenty values and CREATOR reads them
 * back in the same order, so a new field must be written and read at the same position in both.
 */
package app.bch

import address.AddressType
import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.AddressType as Mode
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Only assetId and addressType lack defaults, so every construction must supply them; the other
 * fields fall back to empty strings, zeros or fixed enum values.
 */
data class BchWallet (
    override var name: String = "Bitcoin Cash",
    override var shortName: String = "BCH",
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int = 8,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0L,
    override val lightIconUrl: String = "",
    override val darkIconUrl: String = "",
    override var assetId: String,
    val blockHeight: BigInteger = BigInteger.ZERO,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val addressType: AddressType,
    val inIndex: Int = 0,
    val outIndex: Int = 0,
    override val family: CoinType = CoinType.BCH,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val assetAppearance: AssetAppearance? = null,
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
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    assetId = assetId,
    derivation = Mode.HD,
    family = family,
    category = category,
    assetAppearance = assetAppearance,
), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): BchWallet = copy(name = name)


    /**
     * Scales the smallest-unit integer down by ten to the power decimals, e.g. 150000000 with
     * decimals 8 gives 1.5; a power of ten always yields a terminating quotient, so the unbounded
     * divide does not throw.
     */
    override val balance: BigDecimal
        get() = availableBalance.toBigDecimal().divide(BigDecimal.TEN.pow(decimals))

    /**
     * Multiplies the coin balance by the fiat price, e.g. 1.5 at a price of 200 gives 300; with
     * the default zero price the result is zero.
     */
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(fiatName)
        parcel.writeString(fiatSymbol)
        // BigDecimal and BigInteger values go in as Serializable objects, so the reader must cast
        // each back to the same type.
        parcel.writeSerializable(fiatPrice)
        parcel.writeSerializable(growth)
        parcel.writeInt(decimals)
        parcel.writeInt(sorting)
        parcel.writeLong(lastSyncTime)
        parcel.writeString(lightIconUrl)
        parcel.writeString(darkIconUrl)
        parcel.writeString(assetId)
        parcel.writeSerializable(blockHeight)
        parcel.writeSerializable(availableBalance)
        // Enums are stored by their constant name; on read, valueOf throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(addressType.name)
        parcel.writeInt(inIndex)
        parcel.writeInt(outIndex)
        parcel.writeString(family.name)
        parcel.writeString(category.name)
        // assetAppearance may be null; a null written here comes back as null from readParcelable.
        parcel.writeParcelable(assetAppearance, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BchWallet> = object : Parcelable.Creator<BchWallet> {
            // Reads values in exactly the order writeToParcel wrote them; every string read is
            // asserted non-null with !!.
            override fun createFromParcel(parcel: Parcel): BchWallet {
                return BchWallet(
                    name = parcel.readString()!!,
                    shortName = parcel.readString()!!,
                    fiatName = parcel.readString()!!,
                    fiatSymbol = parcel.readString()!!,
                    fiatPrice = parcel.readSerializable() as BigDecimal,
                    growth = parcel.readSerializable() as BigDecimal,
                    decimals = parcel.readInt(),
                    sorting = parcel.readInt(),
                    lastSyncTime = parcel.readLong(),
                    lightIconUrl = parcel.readString()!!,
                    darkIconUrl = parcel.readString()!!,
                    assetId = parcel.readString()!!,
                    blockHeight = parcel.readSerializable() as BigInteger,
                    availableBalance = parcel.readSerializable() as BigInteger,
                    addressType = AddressType.valueOf(parcel.readString()!!),
                    inIndex = parcel.readInt(),
                    outIndex = parcel.readInt(),
                    family = CoinType.valueOf(parcel.readString()!!),
                    category = AssetCategory.valueOf(parcel.readString()!!),
                    assetAppearance = parcel.readParcelable(BchWallet::class.java.classLoader)
                )
            }

            // Returns an array of nulls of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<BchWallet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
