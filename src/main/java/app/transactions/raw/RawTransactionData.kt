package app.transactions.raw

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A sent transaction as the node took it: its [hash] and the signed [rawTx], kept so that the
 * transaction can be replaced (fee bump) or cancelled later.
 */
open class RawTransactionData(
    open val hash: String,
    val rawTx: String,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeString(rawTx)
    }

    companion object CREATOR : Parcelable.Creator<RawTransactionData> {
        override fun createFromParcel(parcel: Parcel): RawTransactionData =
            RawTransactionData(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RawTransactionData?> = arrayOfNulls(size)
    }
}
