/*
 * Represents a token wallet bound to a contract address, a chain id and a parent wallet, and
 * passes the shared asset fields up to Wallet. Balance and fiat values are computed on each read
 * from the raw integer amount, decimals and price. Equality and hashing cover every constructor
 * field. The same fields cross Android's Parcel in a fixed order that writeToParcel and
 * createFromParcel must keep identical. serialize builds a separate byte layout from the id bytes,
 * chain id and lowercased contract address, then encodes it as a string.
 */
package app.transaction3

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.coin.encodeTimelock
import app.di2.CryptoUtils.Companion.shortToBytes
import app.di2.toEncodedString
import bytes.ByteArrayBuilder
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Defaults make a new instance an EVM-family TOKEN with sorting 999, zero balance, zero price and
 * growth, and lastSyncTime 0. Derivation is always SINGLE_ADDRESS whatever the caller passes. The
 * var members name, shortName, assetId and sorting can change after construction, and equals and
 * hashCode read them.
 */
class EvmErc20Token(
    val contractAddress: String,
    override var name: String,
    override var shortName: String,

    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    description: String = "",

    override val availableBalance: BigInteger = BigInteger.ZERO,
    override var assetId: String,
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0,
    override val lightIconUrl: String,
    override val darkIconUrl: String,

    val chainId: Long,
    override val familyShortName: String,
    val familyFullName: String,
    val parentWalletId: String,
    override val additionalIcons: ImageUrls? = null,

    override val family: CoinType = CoinType.EVM,
    override val category: AssetCategory = AssetCategory.TOKEN,
    override val assetAppearance: AssetAppearance? = null

) : app.token.TokenWallet, Wallet(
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
    derivation = AddressType.SINGLE_ADDRESS,
    additionalIcons = additionalIcons,
    family = family,
    category = category,
    assetAppearance = assetAppearance
), Parcelable
{
    /** The network wallet whose coin pays its fees (its parent wallet); the sync batch syncs it once per parent. */
    override val masterId: String get() = parentWalletId

    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): EvmErc20Token =
        EvmErc20Token(contractAddress = contractAddress, name = name, shortName = shortName, fiatName = fiatName,
            fiatSymbol = fiatSymbol, description = description, availableBalance = availableBalance, assetId = assetId,
            fiatPrice = fiatPrice, growth = growth, decimals = decimals, sorting = sorting, lastSyncTime = lastSyncTime,
            lightIconUrl = lightIconUrl, darkIconUrl = darkIconUrl, chainId = chainId,
            familyShortName = familyShortName, familyFullName = familyFullName, parentWalletId = parentWalletId,
            additionalIcons = additionalIcons, family = family, category = category, assetAppearance = assetAppearance)

    // description is a plain constructor parameter, not a val. It is handed to Wallet and also
    // stored here as a mutable override, so equals, hashCode, copy and the parcel all read this
    // property.
    override var description: String = description

    // Scales the raw integer amount down by 10^decimals. Dividing by a power of ten always
    // terminates, so the unbounded divide is exact and never throws for non-termination. For
    // example, 1500000 with decimals 6 gives 1.5. A negative decimals makes BigDecimal.pow throw
    // ArithmeticException.
    override val balance: BigDecimal
        get() = BigDecimal(availableBalance).divide(BigDecimal.TEN.pow(decimals))

    // Computed on each read, with no rounding: 1.5 at a price of 2.00 gives 3.000, whose scale is
    // the sum of the two scales.
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)

    // A new FeeAssetInfo is built on every access, with the family short name uppercased, for
    // example "eth" becomes "ETH".
    override val networkInfo: FeeAssetInfo
        get() = FeeAssetInfo(familyShortName.uppercase(), additionalIcons)

    // Zero means no flattened value holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only exact EvmErc20Token instances can be equal. BigDecimal comparison is
        // scale-sensitive, so a fiatPrice of 1.0 and one of 1.00 make two otherwise identical
        // tokens unequal.
        if (other !is EvmErc20Token) return false

        if (contractAddress != other.contractAddress) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        if (description != other.description) return false
        if (availableBalance != other.availableBalance) return false
        if (assetId != other.assetId) return false
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (chainId != other.chainId) return false
        if (familyShortName != other.familyShortName) return false
        if (familyFullName != other.familyFullName) return false
        if (parentWalletId != other.parentWalletId) return false
        if (additionalIcons != other.additionalIcons) return false
        if (family != other.family) return false
        if (category != other.category) return false
        if (assetAppearance != other.assetAppearance) return false

        return true
    }

    // Folds the same fields as equals, in the same order, with a null nullable counting as 0.
    // Changing a mutable property alters the hash, so such an instance can be lost from a
    // hash-based set or map it already sits in.
    override fun hashCode(): Int {
        var result = contractAddress.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        result = 31 * result + decimals.hashCode()
        result = 31 * result + sorting.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + chainId.hashCode()
        result = 31 * result + familyShortName.hashCode()
        result = 31 * result + familyFullName.hashCode()
        result = 31 * result + parentWalletId.hashCode()
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        return result
    }

    // Header bytes 1 and 0, length-prefixed payload, chain id, then a block holding the lowercase contract address
    override fun serialize(): String {
        // The outer buffer starts empty and grows as fields are appended. The meta block is built
        // in its own buffer first, so its length is known before it is appended.
        val outputStream = ByteArrayBuilder(ByteArray(0))
        outputStream.writeByte(1)
        outputStream.writeByte(0)
        // idBytes is called once here for its length and again for its bytes, so both calls must
        // return the same content or the prefix will not match the data.
        outputStream.writeBytes(
            *shortToBytes(
                idBytes.size.toShort()
            )
        )
        outputStream.writeBytes(*idBytes)
        outputStream.writeBytes(
            *chainId.encodeTimelock()
        )
        // Lowercasing is locale-invariant in Kotlin, so mixed-case and lowercase spellings of one
        // address produce the same bytes. encodeToByteArray uses UTF-8.
        val contractPayload = contractAddress.lowercase().encodeToByteArray()
        val meta = ByteArrayBuilder(ByteArray(0))
        meta.writeByte(3)
        // The block length counts the two bytes written next (the 1 and the size byte) plus the
        // payload. A 42-character address gives a length of 44 and a size byte of 42.
        meta.writeBytes(*shortToBytes((contractPayload.size + 2).toShort()))
        meta.writeByte(1)
        // toByte keeps only the low 8 bits. A payload over 127 bytes therefore appears negative as
        // a signed byte, and one over 255 bytes no longer matches its length.
        meta.writeByte(contractPayload.size.toByte())
        meta.writeBytes(*contractPayload)
        outputStream.writeBytes(*meta.toByteArray())
        return outputStream.toByteArray().toEncodedString()
    }

    // Each write here pairs by position with a read in createFromParcel. Adding, removing or
    // reordering a field on one side alone shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractAddress)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(fiatName)
        parcel.writeString(fiatSymbol)
        parcel.writeString(description)
        parcel.writeSerializable(availableBalance)
        parcel.writeString(assetId)
        parcel.writeSerializable(fiatPrice)
        parcel.writeSerializable(growth)
        parcel.writeInt(decimals)
        parcel.writeInt(sorting)
        parcel.writeLong(lastSyncTime)
        parcel.writeString(lightIconUrl)
        parcel.writeString(darkIconUrl)
        parcel.writeLong(chainId)
        parcel.writeString(familyShortName)
        parcel.writeString(familyFullName)
        parcel.writeString(parentWalletId)
        parcel.writeParcelable(additionalIcons, flags)
        // The enums travel by constant name. Renaming a constant breaks valueOf on the reading
        // side, which then throws IllegalArgumentException.
        parcel.writeString(family.name)
        parcel.writeString(category.name)
        parcel.writeParcelable(assetAppearance, flags)
    }

    override fun toString(): String {
        return "EvmErc20Token(contractAddress=$contractAddress, name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, description=$description, availableBalance=$availableBalance, assetId=$assetId, fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, lastSyncTime=$lastSyncTime, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, chainId=$chainId, familyShortName=$familyShortName, familyFullName=$familyFullName, parentWalletId=$parentWalletId, additionalIcons=$additionalIcons, family=$family, category=$category, assetAppearance=$assetAppearance)"
    }

    // The companion object is named CREATOR, which is the static field Android looks up to rebuild
    // Parcelable instances.
    companion object CREATOR : Parcelable.Creator<EvmErc20Token?> {

        override fun createFromParcel(parcel: Parcel): EvmErc20Token {
            // Every non-null string is asserted with !!, so a null in the parcel throws
            // NullPointerException. The nullable icon and appearance objects may come back null
            // and are loaded with this class's class loader.
            return EvmErc20Token(
                contractAddress = parcel.readString()!!,
                name = parcel.readString()!!,
                shortName = parcel.readString()!!,
                fiatName = parcel.readString()!!,
                fiatSymbol = parcel.readString()!!,
                description = parcel.readString()!!,
                availableBalance = parcel.readSerializable() as BigInteger,
                assetId = parcel.readString()!!,
                fiatPrice = parcel.readSerializable() as BigDecimal,
                growth = parcel.readSerializable() as BigDecimal,
                decimals = parcel.readInt(),
                sorting = parcel.readInt(),
                lastSyncTime = parcel.readLong(),
                lightIconUrl = parcel.readString()!!,
                darkIconUrl = parcel.readString()!!,
                chainId = parcel.readLong(),
                familyShortName = parcel.readString()!!,
                familyFullName = parcel.readString()!!,
                parentWalletId = parcel.readString()!!,
                additionalIcons = parcel.readParcelable(EvmErc20Token::class.java.classLoader),
                family = CoinType.valueOf(parcel.readString()!!),
                category = AssetCategory.valueOf(parcel.readString()!!),
                assetAppearance = parcel.readParcelable(EvmErc20Token::class.java.classLoader)
            )
        }

        /**
         * The array elements start as null, matching the nullable type parameter of the Creator.
         */
        override fun newArray(size: Int): Array<EvmErc20Token?> {
            return arrayOfNulls(size)
        }
    }
}
