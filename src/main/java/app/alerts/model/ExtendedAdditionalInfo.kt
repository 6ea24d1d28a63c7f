/*
 * Extends AdditionalInfo with an optional memo and passes every base value through unchanged,
 * including showBalanceChange and the raw transaction. Parcelling appends memo after the base
 * block. The CREATOR companion rebuilds the base through AdditionalInfo.CREATOR before it reads
 * memo, so both sides rely on that order. equals, hashCode and toString all cover the same
 * fourteen values.
 */
package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import app.transactions.raw.RawTransactionData

/**
 * The constructor takes showBalanceChange before assetId, which is the reverse of AdditionalInfo's
 * order. The superclass call below swaps them back, so positional callers must follow this class's
 * order.
 */
class ExtendedAdditionalInfo(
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
    override val showBalanceChange: Boolean,
    override val assetId: String,
    override val cyleVanInfo: RawTransactionData?,
    val memo: String?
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
    showBalanceChange,
    cyleVanInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ExtendedAdditionalInfo can be equal, so one never equals a base
        // AdditionalInfo or a CardanoAdditionalInfo holding the same base values.
        if (other !is ExtendedAdditionalInfo) return false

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
        if (showBalanceChange != other.showBalanceChange) return false
        if (assetId != other.assetId) return false
        if (cyleVanInfo != other.cyleVanInfo) return false
        if (memo != other.memo) return false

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
        result = 31 * result + showBalanceChange.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (cyleVanInfo?.hashCode() ?: 0)
        // memo comes last in the 31-based chain, and a null memo adds 0. Two infos that differ
        // only by a null versus an empty memo therefore share a hash but stay unequal.
        result = 31 * result + (memo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdditionalInfo(alert=$alert, from=$from, to=$to, fee=$fee, hash=$hash, blockchain=$blockchain, darkIconUrl=$darkIconUrl, lightIconUrl=$lightIconUrl, subTitle=$subTitle, rawFiatAmount=$rawFiatAmount, showBalanceChange=$showBalanceChange, assetId=$assetId, cyleVanInfo=$cyleVanInfo, memo=$memo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the base writeToParcel, so it follows the raw transaction parcelable.
        dest.writeString(memo)
    }

    /** Reads the base fields as AdditionalInfo.CREATOR does, then memo. */
    companion object CREATOR : Parcelable.Creator<ExtendedAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): ExtendedAdditionalInfo {
            // Unlike the Cardano reader, this keeps the parcelled showBalanceChange and
            // cyleVanInfo. The readString() in the last argument runs only after the base block
            // has been fully read.
            val base = AdditionalInfo.CREATOR.createFromParcel(parcel)
            return ExtendedAdditionalInfo(base.alert, base.from, base.to, base.fee, base.hash, base.blockchain, base.darkIconUrl,
                base.lightIconUrl, base.subTitle, base.rawFiatAmount, base.showBalanceChange, base.assetId, base.cyleVanInfo, parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtendedAdditionalInfo?> = arrayOfNulls(size)
    }
}
