/*
 * Holds a Cardano transaction's detail as an AdditionalInfo whose balance-change flag and raw
 * transaction are fixed, plus an optional adaValue string. Parcelling extends the base layout:
 * writeToParcel emits the base fields and then adaValue. The CREATOR companion reads the base
 * block through AdditionalInfo.CREATOR before it reads adaValue, so both sides must keep that
 * order. equals and hashCode cover the same fourteen values, which keeps them consistent for
 * hash-based collections.
 */
package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Cardano detail. showBalanceChange is always true and cyleVanInfo is always null.
 */
class CardanoAdditionalInfo(
    override val alert: String,
    override val from: String,
    override val to: String,
    override val fee: String?,
    override val hash: String,
    override val blockchain: String,
    override val darkIconUrl: String?,
    override val lightIconUrl: String?,
    override val subTitle: String,
    override val rawFiatAmount: BigDecimal,
    val adaValue: String?,
    override val assetId: String,
) : AdditionalInfo(
    alert,
    from,
    to,
    fee,
    hash,
    blockchain,
    darkIconUrl,
    lightIconUrl,
    subTitle,
    rawFiatAmount,
    assetId,
    true,
    null,
) {
    /**
     * showBalanceChange and cyleVanInfo are fixed by the constructor, so in practice equality
     * depends on the other fields plus adaValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another CardanoAdditionalInfo can be equal, so a base AdditionalInfo or another
        // subclass holding the same values returns false here.
        if (other !is CardanoAdditionalInfo) return false

        if (alert != other.alert) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (fee != other.fee) return false
        if (hash != other.hash) return false
        if (blockchain != other.blockchain) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (subTitle != other.subTitle) return false
        if (rawFiatAmount != other.rawFiatAmount) return false
        if (adaValue != other.adaValue) return false
        if (assetId != other.assetId) return false
        if (showBalanceChange != other.showBalanceChange) return false
        if (cyleVanInfo != other.cyleVanInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alert.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + (fee?.hashCode() ?: 0)
        result = 31 * result + hash.hashCode()
        result = 31 * result + blockchain.hashCode()
        result = 31 * result + (darkIconUrl?.hashCode() ?: 0)
        result = 31 * result + (lightIconUrl?.hashCode() ?: 0)
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + rawFiatAmount.hashCode()
        // adaValue is nullable, and Kotlin's Any?.hashCode() extension gives 0 for null, just as
        // the ?: 0 form does on the other nullable fields. A null adaValue and an empty one both
        // add 0 here, so the two hash alike while equals still tells them apart.
        result = 31 * result + adaValue.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + showBalanceChange.hashCode()
        result = 31 * result + (cyleVanInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * adaValue appears in the text but is never parcelled by the base writeToParcel.
     * This class's writeToParcel writes it after the base fields.
     */
    override fun toString(): String {
        return "CardanoAdditionalInfo(alert=$alert, from=$from, to=$to, fee=$fee, hash=$hash, blockchain=$blockchain, darkIconUrl=$darkIconUrl, lightIconUrl=$lightIconUrl, subTitle=$subTitle, rawFiatAmount=$rawFiatAmount, adaValue=$adaValue, assetId=$assetId, showBalanceChange=$showBalanceChange, cyleVanInfo=$cyleVanInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Appended after every base field, including the raw transaction parcelable, so CREATOR
        // must read it last.
        dest.writeString(adaValue)
    }

    /** Reads the base fields as AdditionalInfo.CREATOR does, then adaValue. */
    companion object CREATOR : Parcelable.Creator<CardanoAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): CardanoAdditionalInfo {
            // Consumes all thirteen base values first, so the parcel.readString() below lands on
            // adaValue. The showBalanceChange and cyleVanInfo read here are dropped, because this
            // class's constructor fixes them.
            val base = AdditionalInfo.CREATOR.createFromParcel(parcel)
            return CardanoAdditionalInfo(base.alert, base.from, base.to, base.fee, base.hash, base.blockchain, base.darkIconUrl,
                base.lightIconUrl, base.subTitle, base.rawFiatAmount, parcel.readString(), base.assetId)
        }

        override fun newArray(size: Int): Array<CardanoAdditionalInfo?> = arrayOfNulls(size)
    }
}
