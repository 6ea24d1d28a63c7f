/*
 * Holds the state of one XDC single-address wallet, passes its display and balance fields up to
 * Wallet, and adds a block height and an address. The balance getters turn the raw integer amount
 * into whole units and then into a fiat value. writeToParcel writes every constructor field in a
 * fixed order, and CREATOR rebuilds the wallet by reading them back in that same order.
 */
package app.wallet11

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * assetId and address have no default, so every construction must supply them; derivation is
 * always passed to Wallet as SINGLE_ADDRESS and cannot be set here.
 */
data class XdcWallet(
    override var name: String = "RenleLix Network",
    override var shortName: String = "XDC",
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int = 18,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0L,
    override var description: String = "",
    override val lightIconUrl: String = "",
    override val darkIconUrl: String = "",
    override var assetId: String,
    val blockHeight: BigInteger = BigInteger.ZERO,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val address: String,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val family : CoinType = CoinType.XDC,
    override val assetAppearance: AssetAppearance? = null
): coins.CoinWallet, Wallet(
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
    family = family,
    derivation = AddressType.SINGLE_ADDRESS,
    category = category,
    assetAppearance = assetAppearance
), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): XdcWallet = copy(name = name)

    /**
     * Moves the raw amount by decimals places: 1500000000000000000 with decimals 18 gives 1.5.
     * Dividing by a power of ten always ends, so the exact divide cannot throw, but a negative
     * decimals makes pow throw.
     */
    override val balance: BigDecimal
        get() = BigDecimal(availableBalance).divide(BigDecimal.TEN.pow(decimals))


    /**
     * With the default fiatPrice of zero this is zero; a balance of 1.5 at price 2 gives 3.0.
     */
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the read order in CREATOR; adding, removing or reordering a field means
     * changing both, or reads pick up the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(shortName)
            writeString(fiatName)
            writeString(fiatSymbol)
            writeSerializable(fiatPrice)
            writeSerializable(growth)
            writeInt(decimals)
            writeInt(sorting)
            writeLong(lastSyncTime)
            writeString(description)
            writeString(lightIconUrl)
            writeString(darkIconUrl)
            writeString(assetId)
            writeSerializable(blockHeight)
            writeSerializable(availableBalance)
            writeString(address)
            // Enums are stored by constant name, so renaming a constant makes valueOf throw when
            // an older parcel is read.
            writeString(category.name)
            writeString(family.name)
            // A null appearance is written as a null marker and read back as null.
            writeParcelable(assetAppearance, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XdcWallet> = object : Parcelable.Creator<XdcWallet> {
            // Arguments are positional and follow the constructor's parameter order, which matches
            // the write order field for field.
            override fun createFromParcel(parcel: Parcel): XdcWallet = with(parcel) {
                XdcWallet(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as BigDecimal,
                    readSerializable() as BigDecimal,
                    readInt(),
                    readInt(),
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as BigInteger,
                    readSerializable() as BigInteger,
                    readString(),
                    AssetCategory.valueOf(readString()),
                    CoinType.valueOf(readString()),
                    readParcelable<AssetAppearance>(XdcWallet::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<XdcWallet?> = arrayOfNulls(size)
        }
    }
}
