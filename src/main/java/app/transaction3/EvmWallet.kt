/*
 * Holds one wallet's display, price and balance data, and turns it into a scaled balance and fiat
 * value, a compact string through serialize, and an Android Parcel. Most constructor values go up
 * to the Wallet base class with the address type fixed to single address, while blockHeight,
 * address, chainId and the two family names are kept only here. copy, equals, hashCode, toString
 * and both parcel methods each cover the same 23 fields, so a new field has to be added to all
 * six. The parcel stores no field names, so writeToParcel and EvmWalletCreator must keep the same
 * order.
 */
package app.transaction3

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.coin.encodeTimelock
import bytes.ByteArrayBuilder as ByteArrayOutput
import app.di2.CryptoUtils
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The base call passes assetId after darkIconUrl, not in this constructor's order, so the Wallet
 * argument list and this parameter list cannot be reordered together by position.
 */
class EvmWallet(
    override var name: String,
    override var shortName: String,
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int,
    override var sorting: Int,
    override val lastSyncTime: Long = 0L,
    override var assetId: String,
    val blockHeight: BigInteger = BigInteger.ZERO,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val address: String,
    override var description: String = "",
    override val lightIconUrl: String,
    override val darkIconUrl: String,
    val chainId: Long,
    val familyName: String? = null,
    val familyFullName: String? = null,
    override val additionalIcons: ImageUrls? = null,
    override val family: CoinType = CoinType.EVM,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val assetAppearance: AssetAppearance? = null
) : tokens.TokenNetworkWallet, Wallet(name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime,
    availableBalance, description, lightIconUrl, darkIconUrl, assetId, AddressType.SINGLE_ADDRESS,
    additionalIcons = additionalIcons, family = family, category = category, assetAppearance = assetAppearance), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): EvmWallet = copy(name = name)


    /**
     * The balance is recomputed on every read by dividing the raw integer amount by ten to the
     * power of decimals. For example, 1500000000000000000 with 18 decimals gives 1.5. Dividing by
     * a power of ten always ends, so the divide without a MathContext does not throw for that
     * reason, but a negative decimals value makes pow throw ArithmeticException.
     */
    override val balance: BigDecimal get() {
        return BigDecimal(availableBalance)
            .divide(BigDecimal.TEN.pow(decimals))
    }

    /**
     * The result keeps the summed scales of both factors, so 1.5 times 2000.00 gives 3000.000.
     */
    override val fiatBalance: BigDecimal get() {
        return balance.multiply(fiatPrice)
    }

    /**
     * Every parameter defaults to the current value, so callers name only the fields that change
     * and get a new instance.
     */
    fun copy(
        name: String = this.name,
        shortName: String = this.shortName,
        fiatName: String = this.fiatName,
        fiatSymbol: String = this.fiatSymbol,
        fiatPrice: BigDecimal = this.fiatPrice,
        growth: BigDecimal = this.growth,
        decimals: Int = this.decimals,
        sorting: Int = this.sorting,
        lastSyncTime: Long = this.lastSyncTime,
        assetId: String = this.assetId,
        blockHeight: BigInteger = this.blockHeight,
        availableBalance: BigInteger = this.availableBalance,
        address: String = this.address,
        description: String = this.description,
        lightIconUrl: String = this.lightIconUrl,
        darkIconUrl: String = this.darkIconUrl,
        chainId: Long = this.chainId,
        familyName: String? = this.familyName,
        familyFullName: String? = this.familyFullName,
        additionalIcons: ImageUrls? = this.additionalIcons,
        family: CoinType = this.family,
        category: AssetCategory = this.category,
        assetAppearance: AssetAppearance? = this.assetAppearance
    ): EvmWallet {
        // Arguments are positional and must follow the primary constructor's order, with assetId
        // after lastSyncTime and before blockHeight.
        return EvmWallet(
            name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime,
            assetId, blockHeight, availableBalance, address, description, lightIconUrl, darkIconUrl,
            chainId, familyName, familyFullName, additionalIcons, family, category, assetAppearance
        )
    }

    /**
     * The hash mixes the same fields that equals compares, using 31 as the multiplier, so equal
     * wallets hash alike. Nullable fields add 0 when null.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + fiatName.hashCode()
        result = 31 * result + fiatSymbol.hashCode()
        result = 31 * result + fiatPrice.hashCode()
        result = 31 * result + growth.hashCode()
        // Int fields are added directly, while the Long fields go through hashCode.
        result = 31 * result + decimals
        result = 31 * result + sorting
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + blockHeight.hashCode()
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + lightIconUrl.hashCode()
        result = 31 * result + darkIconUrl.hashCode()
        result = 31 * result + chainId.hashCode()
        result = 31 * result + (familyName?.hashCode() ?: 0)
        result = 31 * result + (familyFullName?.hashCode() ?: 0)
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + family.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (assetAppearance?.hashCode() ?: 0)
        return result
    }

    /**
     * Any other type, including another Wallet subclass, is unequal. After that, the fields are
     * compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvmWallet) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (fiatName != other.fiatName) return false
        if (fiatSymbol != other.fiatSymbol) return false
        // BigDecimal equality counts scale, so a price of 2.0 and one of 2.00 make two wallets
        // unequal. The same holds for growth.
        if (fiatPrice != other.fiatPrice) return false
        if (growth != other.growth) return false
        if (decimals != other.decimals) return false
        if (sorting != other.sorting) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (assetId != other.assetId) return false
        if (blockHeight != other.blockHeight) return false
        if (availableBalance != other.availableBalance) return false
        if (address != other.address) return false
        if (description != other.description) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (chainId != other.chainId) return false
        if (familyName != other.familyName) return false
        if (familyFullName != other.familyFullName) return false
        if (additionalIcons != other.additionalIcons) return false
        if (family != other.family) return false
        if (category != other.category) return false
        if (assetAppearance != other.assetAppearance) return false

        return true
    }

    /**
     * A new FeeAssetInfo is built on each read. Kotlin's uppercase is locale-independent, and a
     * null familyName stays null.
     */
    override val networkInfo: FeeAssetInfo get() {
        return FeeAssetInfo(familyName?.uppercase(), additionalIcons)
    }

    // Layout: version byte, zero byte, length-prefixed payload bytes, then the chain id
    override fun serialize(): String {
        // The builder starts empty and grows as the fields are written.
        val byteArrayOutput = ByteArrayOutput(ByteArray(0))
        byteArrayOutput.writeByte(1.toByte())
        byteArrayOutput.writeByte(0.toByte())
        // The length is cut to a Short before it is encoded, so the prefix holds only sizes that
        // fit in 16 bits.
        byteArrayOutput.writeBytes(*CryptoUtils.shortToBytes(idBytes.size.toShort()))
        // idBytes is called a second time here, so it has to return the same bytes as the
        // call used for the length prefix, or the prefix and the body disagree.
        byteArrayOutput.writeBytes(*idBytes)
        // The chain id comes after the payload, so a reader has to skip the number of bytes in the
        // prefix before it reaches the chain id.
        byteArrayOutput.writeBytes(*chainId.encodeTimelock())
        // The assembled bytes are turned into text by CryptoUtils, and that text is what callers
        // get back.
        return CryptoUtils.encodeToString(byteArrayOutput.toByteArray())
    }

    /**
     * Lists all 23 fields in constructor order, including the address and the URLs.
     */
    override fun toString(): String {
        return "EvmWallet(name=$name, shortName=$shortName, fiatName=$fiatName, fiatSymbol=$fiatSymbol, " +
                "fiatPrice=$fiatPrice, growth=$growth, decimals=$decimals, sorting=$sorting, " +
                "lastSyncTime=$lastSyncTime, assetId=$assetId, blockHeight=$blockHeight, " +
                "availableBalance=$availableBalance, address=$address, description=$description, " +
                "lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, chainId=$chainId, " +
                "familyName=$familyName, familyFullName=$familyFullName, additionalIcons=$additionalIcons, " +
                "family=$family, category=$category, assetAppearance=$assetAppearance)"
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read in createFromParcel at the same position, so moving,
     * adding or dropping one line shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(fiatName)
        dest.writeString(fiatSymbol)
        // The BigDecimal and BigInteger values go through Java serialization and are cast back to
        // their types when read.
        dest.writeSerializable(fiatPrice)
        dest.writeSerializable(growth)
        dest.writeInt(decimals)
        dest.writeInt(sorting)
        dest.writeLong(lastSyncTime)
        dest.writeString(assetId)
        dest.writeSerializable(blockHeight)
        dest.writeSerializable(availableBalance)
        dest.writeString(address)
        dest.writeString(description)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeLong(chainId)
        // writeString accepts null, and the matching readString returns null, which fits these two
        // nullable fields.
        dest.writeString(familyName)
        dest.writeString(familyFullName)
        dest.writeParcelable(additionalIcons, flags)
        // Enums are stored by name. If a name no longer exists, valueOf throws
        // IllegalArgumentException while reading.
        dest.writeString(family.name)
        dest.writeString(category.name)
        dest.writeParcelable(assetAppearance, flags)
    }

    class EvmWalletCreator : Parcelable.Creator<EvmWallet> {
        override fun createFromParcel(parcel: Parcel): EvmWallet {
            // Non-null String fields are read with !!, so a null in one of those positions throws
            // NullPointerException here instead of building a wallet.
            return EvmWallet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigInteger,
                parcel.readSerializable() as BigInteger,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ImageUrls>(EvmWallet::class.java.classLoader),
                CoinType.valueOf(parcel.readString()!!),
                AssetCategory.valueOf(parcel.readString()!!),
                parcel.readParcelable<AssetAppearance>(EvmWallet::class.java.classLoader)
            )
        }

        /**
         * Android uses this to size arrays of unparcelled wallets, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<EvmWallet?>  = arrayOfNulls(size)

    }

    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmWallet> = EvmWalletCreator()
    }
}
