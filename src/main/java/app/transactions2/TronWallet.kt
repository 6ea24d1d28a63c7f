/*
 * Models a TRON coin wallet on top of the shared Wallet base, adding its address, block height and
 * energy, bandwidth and frozen-stake counters. Display values are computed on read: balance scales
 * the raw integer balance by decimals, and fiatBalance multiplies that by fiatPrice. The wallet
 * travels between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order and with matching types.
 */
package app.transactions2

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.math.BigInteger

import app.wallet10.Wallet
import app.wallet10.AddressType
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls

/**
 * All amount and resource counters are raw integers with no decimal shift. Only availableBalance
 * is turned into a decimal value, by balance below. Each optional field has a default, so callers
 * need to supply only name, shortName, assetId, decimals and address.
 */
data class TronWallet(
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
    override val lastSyncTime: Long = 0L,
    override var description: String = "",
    override val derivation: AddressType = AddressType.SINGLE_ADDRESS,
    override val isCashback: Boolean = false,
    override val family: CoinType = CoinType.TRX,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val assetAppearance: AssetAppearance? = null,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val blockHeight: BigInteger = BigInteger.ZERO,
    val address: String,
    val energyTotal: BigInteger = BigInteger.ZERO,
    val energyAvailable: BigInteger = BigInteger.ZERO,
    val netTotal: BigInteger = BigInteger.ZERO,
    val netAvailable: BigInteger = BigInteger.ZERO,
    val frozenForEnergy: BigInteger = BigInteger.ZERO,
    val frozenForNet: BigInteger = BigInteger.ZERO
) : tokens.TokenNetworkWallet, Wallet(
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
    assetId = assetId,
    derivation = derivation,
    isCashback = isCashback,

    family = family,
    additionalIcons = additionalIcons,
    category = category,
    assetAppearance = assetAppearance
), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): TronWallet = copy(name = name)


    // Raw balance shifted down by the asset's decimals
    override val balance: BigDecimal get() {
        // The divisor is an exact power of ten, so the unbounded divide always terminates and
        // never throws. For example, availableBalance 1500000 with decimals 6 gives 1500000 /
        // 1000000 = 1.5. A negative decimals value makes pow throw.
        return this.availableBalance.toBigDecimal()
            .divide(BigDecimal.TEN.pow(this.decimals))
    }

    override val fiatBalance: BigDecimal get() {
        // Recomputed on every read from the current balance, with no rounding. For example,
        // fiatPrice 0.12 times balance 1.5 gives 0.180.
        return this.fiatPrice.multiply(balance)
    }

    /** The TRX coin's own logos: a TRC20 token of this wallet shows them as its network's (app.wallet3.TronTokenCompletableMapper). */
    fun getImageUrls(): ImageUrls = ImageUrls(lightIconUrl, darkIconUrl)

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here is paired with a read at the same position in createFromParcel. Reordering,
    // adding or removing a field on one side only shifts every later read onto the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(assetId)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeParcelable(additionalIcons, flags)
        dest.writeString(fiatName)
        dest.writeString(fiatSymbol)
        dest.writeSerializable(fiatPrice)
        dest.writeSerializable(growth)
        dest.writeInt(decimals)
        dest.writeInt(sorting)
        dest.writeLong(lastSyncTime)
        dest.writeString(description)
        // Enums are stored by their constant name and restored with valueOf, so renaming a
        // constant breaks reading parcels written with the old name.
        dest.writeString(derivation.name)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as
        // non-zero.
        dest.writeInt(if (isCashback) 1 else 0)
        dest.writeString(family.name)
        dest.writeString(category.name)
        dest.writeParcelable(assetAppearance, flags)
        // BigInteger and BigDecimal values go through Java serialization rather than a primitive
        // write.
        dest.writeSerializable(availableBalance)
        dest.writeSerializable(blockHeight)
        dest.writeString(address)
        dest.writeSerializable(energyTotal)
        dest.writeSerializable(energyAvailable)
        dest.writeSerializable(netTotal)
        dest.writeSerializable(netAvailable)
        dest.writeSerializable(frozenForEnergy)
        dest.writeSerializable(frozenForNet)
    }

    // Naming the companion CREATOR produces the static CREATOR field that Android looks up to
    // rebuild the object.
    companion object CREATOR : Parcelable.Creator<TronWallet> {
        override fun createFromParcel(parcel: Parcel): TronWallet {
            // Every string is asserted non-null with !!, so a null in any of those positions
            // throws instead of producing a wallet. The two nullable parcelables are read with
            // this class's loader and may be null.
            return TronWallet(
                name = parcel.readString()!!,
                shortName = parcel.readString()!!,
                assetId = parcel.readString()!!,
                lightIconUrl = parcel.readString()!!,
                darkIconUrl = parcel.readString()!!,
                additionalIcons = parcel.readParcelable(TronWallet::class.java.classLoader),
                fiatName = parcel.readString()!!,
                fiatSymbol = parcel.readString()!!,
                fiatPrice = parcel.readSerializable() as BigDecimal,
                growth = parcel.readSerializable() as BigDecimal,
                decimals = parcel.readInt(),
                sorting = parcel.readInt(),
                lastSyncTime = parcel.readLong(),
                description = parcel.readString()!!,
                derivation = AddressType.valueOf(parcel.readString()!!),
                isCashback = (parcel.readInt() != 0),
                family = CoinType.valueOf(parcel.readString()!!),
                category = AssetCategory.valueOf(parcel.readString()!!),
                assetAppearance = parcel.readParcelable(TronWallet::class.java.classLoader),
                availableBalance = parcel.readSerializable() as BigInteger,
                blockHeight = parcel.readSerializable() as BigInteger,
                address = parcel.readString()!!,
                energyTotal = parcel.readSerializable() as BigInteger,
                energyAvailable = parcel.readSerializable() as BigInteger,
                netTotal = parcel.readSerializable() as BigInteger,
                netAvailable = parcel.readSerializable() as BigInteger,
                frozenForEnergy = parcel.readSerializable() as BigInteger,
                frozenForNet = parcel.readSerializable() as BigInteger
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null, for it to fill.
         */
        override fun newArray(size: Int): Array<TronWallet?> {
            return arrayOfNulls(size)
        }
    }
}
