/*
 * Represents a Cardano token holding as a Wallet entry with fixed ADA naming, zero fiat data and
 * zero decimals, so the raw amount is also the displayed balance. serialize hands the fields to
 * CardanoToken for storage. writeToParcel and CREATOR carry the eight constructor values across an
 * Android Parcel in one fixed order.
 */
package app.ada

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
 * Passes the raw amount to Wallet and also keeps it as availableBalance; the Wallet arguments use
 * sorting 999 and the CARDANO/TOKEN classification.
 */
class CardanoTransaction(
    override var name: String,
    val xpub: String,
    amount: BigInteger,
    val policyId: String,
    val assetName: String,
    override val darkIconUrl: String,
    private val fingerprint: String,
    override var assetId: String,

) :
    Wallet(
        name, "ADA", "",
        "", BigDecimal.ZERO, BigDecimal.ZERO,
        0, 999, 0, amount,
        "", "", "", "",
        AddressType.HD, false, null, CoinType.CARDANO, AssetCategory.TOKEN, null
    ) {
    override var shortName = "ADA"
    override val fiatName = ""
    override val fiatSymbol = ""
    override val fiatPrice: BigDecimal = BigDecimal.ZERO
    override val growth: BigDecimal = BigDecimal.ZERO
    /**
     * With decimals at 0, balance equals availableBalance, since the divisor is 10^0 = 1.
     */
    override val decimals: Int = 0
    override var sorting: Int = 999
    override val lastSyncTime: Long = 0
    private val blockHeight: BigInteger = BigInteger.ZERO
    /**
     * Holds the integer amount as given, with no scaling; balance derives its decimal form from
     * this.
     */
    override val availableBalance: BigInteger = amount

    override val balance: BigDecimal
        get() = BigDecimal(availableBalance).divide(BigDecimal.TEN.pow(decimals))
    /**
     * fiatPrice is zero, so fiatBalance is always zero.
     */
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)
    /**
     * Starts as an empty string, not null, although the type allows null.
     */
    var txHash: String? = ""
    var metadata: String = ""
    override var description = ""
    override val lightIconUrl: String = ""
    override val assetAppearance: AssetAppearance? = null
    override val category = AssetCategory.TOKEN
    override val family = CoinType.CARDANO
    override val additionalIcons: ImageUrls? = null

    /**
     * Used only when serialize builds the CardanoToken.
     */
    private val addressType: FixedFeeOption.Era = FixedFeeOption.Era.SHELLY
    /**
     * Serializes through a CardanoToken built from this entry's fields; policyId, assetName and
     * fingerprint are not passed on.
     */
    override fun serialize(): String {
        // The token is stored with a TokenAsset made from xpub alone.
        val tokenAsset = TokenAsset(xpub)

        return CardanoToken(
            name, shortName, fiatName, fiatSymbol,
            fiatPrice, growth, decimals, sorting,
            lastSyncTime, description, lightIconUrl, darkIconUrl,
            assetId, tokenAsset, addressType, blockHeight,
            availableBalance, 0, 0, null,
            assetAppearance = assetAppearance).serialize()
    }

    /** Writes the constructor values in order; createFromParcel reads them back the same way. */
    override fun describeContents() = 0

    /**
     * Writes only the eight constructor values. txHash, metadata, description, shortName and
     * sorting are not written, so they come back at their defaults after a Parcel round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(xpub)
        dest.writeSerializable(availableBalance)
        dest.writeString(policyId)
        dest.writeString(assetName)
        dest.writeString(darkIconUrl)
        dest.writeString(fingerprint)
        dest.writeString(assetId)
    }

    companion object CREATOR : Parcelable.Creator<CardanoTransaction> {
        /**
         * Reads strings and the BigInteger in the same order writeToParcel wrote them. A null
         * string fails the "as String" cast and throws.
         */
        override fun createFromParcel(parcel: Parcel) = CardanoTransaction(
            parcel.readString() as String, parcel.readString() as String,
            parcel.readSerializable() as BigInteger, parcel.readString() as String,
            parcel.readString() as String, parcel.readString() as String,
            parcel.readString() as String, parcel.readString() as String)

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CardanoTransaction?> = arrayOfNulls(size)
    }
}
