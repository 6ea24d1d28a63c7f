/*
 * Models a token wallet held under a parent wallet, handing its display, price and balance fields
 * to Wallet and fixing the rest to a single-address type, CoinType.TON and AssetCategory.TOKEN.
 * Balances are kept as raw integer units and scaled by decimals when read, and the fiat value
 * follows from that. Equality, hashing and toString cover all eighteen constructor values,
 * Parcelable writes and reads them in one fixed order, and serialize packs idBytes with the
 * contract into a byte payload encoded through CryptoUtils.
 */
package app.ton2

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import bytes.ByteArrayBuilder
import app.di2.CryptoUtils
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * The arguments passed to Wallet besides the constructor parameters (an empty string,
 * SINGLE_ADDRESS, false, CoinType.TON, AssetCategory.TOKEN) are the same for every instance. name,
 * shortName, sorting and assetId are var, so reassigning them changes equals and hashCode; an
 * instance must not be changed while it is a key in a hash-based set or map.
 */
class TonToken(
    override var name: String,
    override var shortName: String,
    override val fiatName: String,
    override val fiatSymbol: String,
    override val fiatPrice: BigDecimal,
    override val growth: BigDecimal,
    override val decimals: Int,
    override var sorting: Int,
    override val lastSyncTime: Long,
    override val availableBalance: BigInteger,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override var assetId: String,
    override val additionalIcons: ImageUrls?,
    override val assetAppearance: AssetAppearance?,
    val contract: String,
    val walletContractCode: String,
    val parentWalletId: String
) : app.token.TokenWallet, Wallet(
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
    AssetCategory.TOKEN,
    assetAppearance
), Parcelable {
    /** The network wallet whose coin pays its fees (its parent wallet); the sync batch syncs it once per parent. */
    override val masterId: String get() = parentWalletId

    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): TonToken =
        TonToken(name = name, shortName = shortName, fiatName = fiatName, fiatSymbol = fiatSymbol,
            fiatPrice = fiatPrice, growth = growth, decimals = decimals, sorting = sorting, lastSyncTime = lastSyncTime,
            availableBalance = availableBalance, lightIconUrl = lightIconUrl, darkIconUrl = darkIconUrl,
            assetId = assetId, additionalIcons = additionalIcons, assetAppearance = assetAppearance,
            contract = contract, walletContractCode = walletContractCode, parentWalletId = parentWalletId)

    /**
     * Scales the raw integer amount down by decimals; a BigInteger converts with scale 0, so
     * 1500000000 with decimals 9 becomes 1.500000000, and decimals 0 leaves the amount unchanged.
     */
    override val balance: BigDecimal
        get() = availableBalance.toBigDecimal().movePointLeft(decimals)

    /**
     * Recomputed on each read; the product's scale is the sum of both scales, so 1.500000000 times
     * a price of 2.00 gives 3.00000000000.
     */
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)

    /**
     * Compares every constructor value; BigDecimal equality counts scale, so two wallets whose
     * fiatPrice or growth differ only as 2.0 versus 2.00 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TonToken) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (availableBalance != other.availableBalance) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (assetId != other.assetId) return false
        if (additionalIcons != other.additionalIcons) return false
        if (assetAppearance != other.assetAppearance) return false
        if (contract != other.contract) return false
        if (walletContractCode != other.walletContractCode) return false
        if (parentWalletId != other.parentWalletId) return false

        return true
    }

    /**
     * Combines the same eighteen values in the order equals checks them, so equal wallets hash
     * alike; Int fields are added directly, null icons contribute 0, and overflow wraps in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        result = 31 * result + decimals
        result = 31 * result + sorting
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        result = 31 * result + contract.hashCode()
        result = 31 * result + walletContractCode.hashCode()
        result = 31 * result + parentWalletId.hashCode()
        return result
    }

    /**
     * Serializes the wallet bytes and the contract into a cell and encodes it as a string
     */
    override fun serialize(): String {
        // The payload is the flag bytes 0x01 and 0x00, a two-byte length of idBytes, the raw
        // bytes, then the contract cell.
        val dataBuilder = ByteArrayBuilder(ByteArray(0))
        dataBuilder.writeByte(0x01)
        dataBuilder.writeByte(0x00)
        // The length is cast to Short, so the prefix only matches idBytes while its size fits
        // in a signed 16-bit value.
        dataBuilder.writeBytes(*CryptoUtils.shortToBytes(idBytes.size.toShort()))
        dataBuilder.writeBytes(*idBytes)
        // The UTF-8 byte count is what the length fields below use, so a contract with non-ASCII
        // characters takes more bytes than it has characters.
        val bytesContract = contract.toByteArray(Charsets.UTF_8)
        // Counts the 0x06 marker, the one-byte size and the contract bytes, but not the 0x03 tag
        // or its own two bytes; a 10-byte contract gives 12.
        val cellLength = 2 + bytesContract.size
        val cellBuilder = ByteArrayBuilder(ByteArray(0))
        cellBuilder.writeByte(0x03)
        cellBuilder.writeBytes(*CryptoUtils.shortToBytes(cellLength.toShort()))
        cellBuilder.writeByte(0x06)
        // Only the low 8 bits of the contract size are written here.
        cellBuilder.writeByte(bytesContract.size.toByte())
        cellBuilder.writeBytes(*bytesContract)

        // The cell goes after idBytes, giving 4 + idBytes.size + 3 + cellLength bytes in all; 32
        // id bytes and a 10-byte contract make 36 + 15 = 51.
        dataBuilder.writeBytes(*cellBuilder.toByteArray())

        return CryptoUtils.encodeToString(dataBuilder.toByteArray())
    }

    /**
     * Built anew on each read; Locale.ROOT keeps the upper-cased symbol independent of the device
     * locale, such as the Turkish dotted i.
     */
    override val networkInfo: FeeAssetInfo get() = FeeAssetInfo(
        family.symbol.uppercase(Locale.ROOT),
        additionalIcons
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0


    /**
     * This field order is what createFromParcel reads back positionally, so adding or moving a
     * field needs the same change at the same position in both. Amounts go as Serializable and
     * icons as nested Parcelables, which may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(fiatName)
        dest.writeString(fiatSymbol)
        dest.writeSerializable(fiatPrice)
        dest.writeSerializable(growth)
        dest.writeInt(decimals)
        dest.writeInt(sorting)
        dest.writeLong(lastSyncTime)
        dest.writeSerializable(availableBalance)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(assetId)
        dest.writeParcelable(additionalIcons, flags)
        dest.writeParcelable(assetAppearance, flags)
        dest.writeString(contract)
        dest.writeString(walletContractCode)
        dest.writeString(parentWalletId)
    }

    override fun toString(): String =
        "TonToken(name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, availableBalance=$availableBalance, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, assetId=$assetId, additionalIcons=$additionalIcons, assetAppearance=$assetAppearance, contract=$contract, walletContractCode=$walletContractCode, parentWalletId=$parentWalletId)"

    companion object CREATOR : Parcelable.Creator<TonToken> {
        /**
         * The !! assertions hold because writeToParcel writes only non-null strings; the casts
         * expect the Serializable amounts in their written order, and TonToken's class loader
         * resolves the nested Parcelable classes.
         */
        override fun createFromParcel(parcel: Parcel): TonToken =
            TonToken(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as BigInteger,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ImageUrls?>(app.ton2.TonToken::class.java.getClassLoader()),
                parcel.readParcelable<AssetAppearance?>(app.ton2.TonToken::class.java.getClassLoader()),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TonToken?> = arrayOfNulls(size)
    }
}
