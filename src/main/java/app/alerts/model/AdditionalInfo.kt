package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import app.transactions.raw.RawTransactionData

/**
 * Base transaction detail carried between components as a Parcelable. The parcel layout is the
 * exact field order written in writeToParcel.
 */
open class AdditionalInfo(
    open val alert: String,
    open val from: String,
    open val to: String,
    open val fee: String?,
    open val hash: String,
    open val blockchain: String,
    open val darkIconUrl: String?,
    open val lightIconUrl: String?,
    open val subTitle: String,
    open val rawFiatAmount: BigDecimal,
    open val assetId: String,
    open val showBalanceChange: Boolean,
    open val cyleVanInfo: RawTransactionData?,
) : Parcelable, Serializable {
    class Creator : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo {
            // Reads must follow the same order as writeToParcel. Fields read with !! throw a
            // NullPointerException if a null was written for them.
            return AdditionalInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(AdditionalInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * CardanoAdditionalInfo, ExtendedAdditionalInfo and PurchaseAdditionalInfo write their own fields after these and read
     * themselves back through their own CREATOR; another subclass reads back as a plain AdditionalInfo.
     */
    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alert)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeString(fee)
        dest.writeString(hash)
        dest.writeString(blockchain)
        dest.writeString(darkIconUrl)
        dest.writeString(lightIconUrl)
        dest.writeString(subTitle)
        // BigDecimal is written as Serializable, so its scale survives. For example, 1.50 reads
        // back as 1.50, not 1.5.
        dest.writeSerializable(rawFiatAmount)
        dest.writeString(assetId)
        // The boolean is stored as 1 or 0. Any nonzero int reads back as true.
        dest.writeInt(if (showBalanceChange) 1 else 0)
        // cyleVanInfo may be null; readParcelable returns null for it on the read side.
        dest.writeParcelable(cyleVanInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInfo> = Creator()
    }

    /** The sending address ([from]), as the details models read it through TransactionItem.wallet. */
    val address: String get() = from

    /** The signed raw form of a transaction this wallet sent ([cyleVanInfo]); null for the others. */
    val rawTransaction: RawTransactionData? get() = cyleVanInfo

    /** The transaction's id ([hash]), as the exchange details show it. */
    val transactionId: String get() = hash
}
