/*
 * Represents a TRX-family token wallet linked to a parent wallet and a contract address, and
 * passes its shared fields up to Wallet. Its balance is kept as an integer count of base units:
 * balance scales it by decimals, and fiatBalance multiplies that by fiatPrice. Equality, hashing,
 * copy and toString cover the same twenty constructor fields, so a new field must be added to
 * each. writeToParcel and Trc20TokenCreator write and read fields in one fixed order. serialize
 * packs idBytes and the contract address into length-prefixed byte sections, then encodes them to
 * a string.
 */
package app.transactions2

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import bytes.ByteArrayBuilder
import app.di2.CryptoUtils
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * Wallet receives every shared field plus AddressType.SINGLE_ADDRESS and false; family and
 * category default to TRX and TOKEN, and price, growth, sync time and balance default to zero.
 */
class Trc20Token(override var name: String, override var shortName: String, override val fiatName: String = "", override val fiatSymbol: String = "", override var description: String,
                      override var assetId: String,
                      override val fiatPrice: BigDecimal = BigDecimal.ZERO, override val growth: BigDecimal = BigDecimal.ZERO,
                      override val decimals: Int,
                      /*sorting in list*/ override var sorting: Int, override val lastSyncTime: Long = 0L,
                      override val lightIconUrl: String, override val darkIconUrl: String, override val additionalIcons: ImageUrls?, override val family: CoinType = CoinType.TRX, override val category: AssetCategory = AssetCategory.TOKEN, override val assetAppearance: AssetAppearance?, override val availableBalance: BigInteger = BigInteger.ZERO,
                      val parentWalletId: String, val contractAddress: String,
                      ) : app.token.TokenWallet, Wallet(name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime, availableBalance, description, lightIconUrl, darkIconUrl, assetId, AddressType.SINGLE_ADDRESS, false, additionalIcons, family, category, assetAppearance), Parcelable {
    /** The network wallet whose coin pays its fees (its parent wallet); the sync batch syncs it once per parent. */
    override val masterId: String get() = parentWalletId

    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): Trc20Token =
        Trc20Token(name = name, shortName = shortName, fiatName = fiatName, fiatSymbol = fiatSymbol,
            description = description, assetId = assetId, fiatPrice = fiatPrice, growth = growth, decimals = decimals,
            sorting = sorting, lastSyncTime = lastSyncTime, lightIconUrl = lightIconUrl, darkIconUrl = darkIconUrl,
            additionalIcons = additionalIcons, family = family, category = category, assetAppearance = assetAppearance,
            availableBalance = availableBalance, parentWalletId = parentWalletId, contractAddress = contractAddress)


    /**
     * Built anew on every read; Locale.ROOT keeps the uppercased symbol independent of the device
     * locale.
     */
    override val networkInfo: FeeAssetInfo get() {
        return FeeAssetInfo(family.symbol.uppercase(Locale.ROOT), additionalIcons)
    }


    /**
     * Converts base units to whole tokens: availableBalance 1234500 with decimals 6 gives
     * 1.234500, the scale equalling decimals.
     */
    override val balance: BigDecimal get() {
        return BigDecimal(availableBalance).scaleByPowerOfTen(-decimals)
    }

    /**
     * Recomputed on each read, e.g. 1.234500 at fiatPrice 2 gives 2.469000; with the default price
     * of zero it is zero.
     */
    override val fiatBalance: BigDecimal get() {
        return balance.multiply(fiatPrice)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents() = 0

    /**
     * Compares every constructor field, including sorting and lastSyncTime, so a copy whose list
     * position or sync time changed is no longer equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trc20Token) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (description != other.description) return false
        if (assetId != other.assetId) return false
        // BigDecimal equality counts scale, so prices of 1.0 and 1.00 make two wallets unequal;
        // the same holds for growth.
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (additionalIcons != other.additionalIcons) return false
        if (family != other.family) return false
        if (category != other.category) return false
        if (assetAppearance != other.assetAppearance) return false
        if (availableBalance != other.availableBalance) return false
        if (parentWalletId != other.parentWalletId) return false
        if (contractAddress != other.contractAddress) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the multiplier 31, a null icon set or appearance adding
     * 0, so equal wallets hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        result = 31 * result + decimals.hashCode()
        result = 31 * result + sorting.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + parentWalletId.hashCode()
        result = 31 * result + contractAddress.hashCode()
        return result
    }

    /**
     * Writes byte 1, byte 0, the length of idBytes and then idBytes, appends a second section
     * holding the contract address, and encodes the whole buffer to a string with CryptoUtils.
     */
    override fun serialize(): String {
        val keyBuffer = ByteArrayBuilder(ByteArray(0))
        keyBuffer.writeByte(1)
        keyBuffer.writeByte(0)
        keyBuffer.writeBytes(*CryptoUtils.shortToBytes(idBytes.size.toShort()))
        val pubkey = idBytes
        keyBuffer.writeBytes(*pubkey)

        // The lengths below count UTF-8 bytes, not characters.
        val path = contractAddress.toByteArray(Charsets.UTF_8)
        val derivationPathBuffer = ByteArrayBuilder(ByteArray(0))
        // The second section opens with byte 3, followed by its length.
        derivationPathBuffer.writeByte(3)
        // Section length: tag byte, length byte and the address bytes
        derivationPathBuffer.writeBytes(*CryptoUtils.shortToBytes((path.size + 2).toShort()))
        derivationPathBuffer.writeByte(2)
        // Only the low 8 bits of the address length are written; e.g. a 34-byte address gives this
        // byte 34 and a section length of 36.
        derivationPathBuffer.writeByte(path.size.toByte())
        derivationPathBuffer.writeBytes(*path)
        keyBuffer.writeBytes(*derivationPathBuffer.toByteArray())

        return CryptoUtils.encodeToString(keyBuffer.toByteArray())
    }

    override fun toString(): String {
        return "Trc20Token(name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, description=$description, assetId=$assetId, fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, additionalIcons=$additionalIcons, family=$family, category=$category, assetAppearance=$assetAppearance, availableBalance=$availableBalance, parentWalletId=$parentWalletId, contractAddress=$contractAddress)"
    }

    /**
     * This write order must match the read order in createFromParcel exactly, since Parcel fields
     * carry no names; enums travel as their constant names, and the nullable icon set and
     * appearance may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(fiatName)
        dest.writeString(fiatSymbol)
        dest.writeString(description)
        dest.writeString(assetId)
        dest.writeSerializable(fiatPrice)
        dest.writeSerializable(growth)
        dest.writeInt(decimals)
        dest.writeInt(sorting)
        dest.writeLong(lastSyncTime)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeParcelable(additionalIcons, flags)
        dest.writeString(family.name)
        dest.writeString(category.name)
        dest.writeParcelable(assetAppearance, flags)
        dest.writeSerializable(availableBalance)
        dest.writeString(parentWalletId)
        dest.writeString(contractAddress)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Trc20Token> = Trc20TokenCreator()
    }

    class Trc20TokenCreator() : Parcelable.Creator<Trc20Token> {
        /**
         * Reads positionally in constructor order; a null string fails at !! with
         * NullPointerException, and an unknown enum name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): Trc20Token {
            return Trc20Token(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal,
                parcel.readInt(), parcel.readInt(), parcel.readLong(),
                parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(Trc20Token::class.java.classLoader),
                CoinType.valueOf(parcel.readString()!!), AssetCategory.valueOf(parcel.readString()!!),
                parcel.readParcelable(Trc20Token::class.java.classLoader),
                parcel.readSerializable() as BigInteger,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        /**
         * Supplies an array of the requested size, filled with nulls, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<Trc20Token?> = arrayOfNulls(size)

    }
}
