/*
 * Models a token, whose family defaults to SOLANA, as a Wallet that is also a TokenWallet and
 * Parcelable. It keeps the raw amount in availableBalance and scales it by decimals into balance
 * and fiat value on each read. serialize packs the wallet's idBytes and the contract address into
 * a tagged binary payload, which CryptoUtils encodes to a string. Equality, hashing, toString and
 * parceling all cover the same twenty constructor properties.
 */
package app.transaction4

import app.di2.CryptoUtils
import app.media.ImageUrls
import bytes.ByteArrayBuilder
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * derivation is fixed to SINGLE_ADDRESS for the base Wallet, and parentWalletId and
 * contractAddress are not passed to Wallet.
 */
class SolanaToken(
    override var name: String,
    override var shortName: String,
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override var description: String = "",
    override var assetId: String,
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int,
    override val lastSyncTime: Long = 0,
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    override val additionalIcons: ImageUrls?,
    override val family: CoinType = CoinType.SOLANA,
    override val category: AssetCategory = AssetCategory.TOKEN,
    override val assetAppearance: AssetAppearance?,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val parentWalletId: String,
    val contractAddress: String,

) : app.token.TokenWallet, Wallet(name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime, availableBalance, description, lightIconUrl, darkIconUrl, assetId, derivation = AddressType.SINGLE_ADDRESS, additionalIcons = additionalIcons, family = family, category = category, assetAppearance = assetAppearance), Parcelable {
    /** The network wallet whose coin pays its fees (its parent wallet); the sync batch syncs it once per parent. */
    override val masterId: String get() = parentWalletId

    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): SolanaToken =
        SolanaToken(name = name, shortName = shortName, fiatName = fiatName, fiatSymbol = fiatSymbol,
            description = description, assetId = assetId, fiatPrice = fiatPrice, growth = growth, decimals = decimals,
            sorting = sorting, lastSyncTime = lastSyncTime, lightIconUrl = lightIconUrl, darkIconUrl = darkIconUrl,
            additionalIcons = additionalIcons, family = family, category = category, assetAppearance = assetAppearance,
            availableBalance = availableBalance, parentWalletId = parentWalletId, contractAddress = contractAddress)


    /**
     * Moves the decimal point left by decimals places without rounding: availableBalance 1500000
     * with decimals 6 gives 1.500000, at scale 6.
     */
    override val balance: BigDecimal
        get() {
            // Convert balance to BigDecimal and apply decimals to get the actual value
            val balance = BigDecimal(availableBalance).scaleByPowerOfTen(-decimals) // Adjusting for decimals
            return balance
        }


    /**
     * Built fresh on each read from the family's code in upper case, plus additionalIcons, which
     * may be null.
     */
    override val networkInfo: FeeAssetInfo
        get() {
            return FeeAssetInfo(family.code.uppercase(), additionalIcons)
        }

    /**
     * BigDecimal multiply adds the scales, so 1.500000 times a price of 2.00 gives 3.00000000, and
     * the default zero price gives zero.
     */
    override val fiatBalance: BigDecimal
        get() {
            // Calculate the fiat value by multiplying the balance by the current price
            val fiatValue = balance.multiply(fiatPrice)
            return fiatValue
        }


    /**
     * Layout: bytes 1 and 0, a two-byte idBytes length, the idBytes, then a nested
     * tag-length-value block holding the contract address.
     */
    override fun serialize(): String {
            // Starts empty, so the byte order of the payload is exactly the order of the write
            // calls below.
            val payload = ByteArrayBuilder(ByteArray(0))
            payload.writeByte(1) // Header
            payload.writeByte(0)
            // The two-byte length goes before the id, so a reader knows where the id ends.
            payload.writeBytes(*CryptoUtils.shortToBytes(idBytes.size.toShort()).copyOf()) // Metadata size


            payload.writeBytes(*idBytes.copyOf()) // Metadata


            val contractTLV = ByteArrayBuilder(ByteArray(0))
            // toByteArray encodes as UTF-8, so the lengths count bytes: a 44-character ASCII
            // address gives an outer length of 46 and an inner length byte of 44.
            val contractAddress = this.contractAddress.toByteArray()
            contractTLV.writeByte(3) // Outer tag
            contractTLV.writeBytes(*CryptoUtils.shortToBytes((contractAddress.size + 2).toShort()).copyOf()) // Outer length: inner tag, length byte and address
            contractTLV.writeByte(4) // Tag

            // The inner length takes one byte, while the outer length takes two.
            contractTLV.writeByte(contractAddress.size.toByte())
            contractTLV.writeBytes(*contractAddress.copyOf())


            // The contract block starts after the header, the two length bytes and idBytes.size
            // bytes of id.
            payload.writeBytes(*contractTLV.toByteArray().copyOf()) // Append TLV


            val encodedDataString = CryptoUtils.encodeToString(payload.toByteArray())
            return encodedDataString
        }


    /**
     * Only the constructor properties are compared, in declaration order; other state inherited
     * from Wallet is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // SolanaToken is final, so this works as an exact class check.
        if (other !is SolanaToken) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (description != other.description) return false
        if (assetId != other.assetId) return false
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
     * Combines the same fields that equals compares, multiplying by 31 at each step, and a null
     * additionalIcons or assetAppearance adds 0. name, shortName, description, assetId and sorting
     * are var, so changing one while the token is in a hash-based collection leaves it under its
     * old hash.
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
        result = 31 * result + decimals
        result = 31 * result + sorting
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

    override fun toString(): String {
        return "SolanaToken(" + "name=$name, " + "shortName=$shortName, " + "fiatName=$fiatName, " + "fiatSymbol=$fiatSymbol, " + "description=$description, " + "assetId=$assetId, " + "fiatPrice=$fiatPrice, " + "growth=$growth, " + "decimals=$decimals, " + "sorting=$sorting, " + "lastSyncTime=$lastSyncTime, " + "lightIconUrl=$lightIconUrl, " + "darkIconUrl=$darkIconUrl, " + "additionalIcons=$additionalIcons, " + "family=$family, " + "category=$category, " + "assetAppearance=$assetAppearance, " + "availableBalance=$availableBalance, " + "parentWalletId=$parentWalletId, " + "contractAddress=${contractAddress})"
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the positional read order in createFromParcel; a write added or moved
     * without its matching read shifts every later field. BigDecimal and BigInteger values go
     * through Java serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.shortName)
        dest.writeString(this.fiatName)
        dest.writeString(this.fiatSymbol)
        dest.writeString(this.description)
        dest.writeString(this.assetId)
        dest.writeSerializable(this.fiatPrice)
        dest.writeSerializable(this.growth)
        dest.writeInt(this.decimals)
        dest.writeInt(this.sorting)
        dest.writeLong(this.lastSyncTime)
        dest.writeString(this.lightIconUrl)
        dest.writeString(this.darkIconUrl)
        dest.writeParcelable(this.additionalIcons, flags)
        // Enums are written by name, so renaming a CoinType or AssetCategory constant makes
        // valueOf throw when an older parcel is read.
        dest.writeString(this.family.name)
        dest.writeString(this.category.name)
        dest.writeParcelable(this.assetAppearance, flags)
        dest.writeSerializable(this.availableBalance)
        dest.writeString(this.parentWalletId)
        dest.writeString(this.contractAddress)
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SolanaToken> {
            override fun createFromParcel(parcel: Parcel): SolanaToken {
                // Each string read uses !!, so a null string throws NullPointerException, while
                // the two parcelables may be null, as their parameters allow.
                return SolanaToken(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal, parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<ImageUrls>(SolanaToken::class.java.classLoader), CoinType.valueOf(parcel.readString()!!), AssetCategory.valueOf(parcel.readString()!!), parcel.readParcelable<AssetAppearance>(SolanaToken::class.java.classLoader), parcel.readSerializable() as BigInteger, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SolanaToken?> {
                // Returns an array of nulls, as Parcelable.Creator requires.
                return arrayOfNulls(size)
            }
        }
    }

}
