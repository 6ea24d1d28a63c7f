package app.request

import android.os.Parcel
import android.os.Parcelable

/**
 * A JSON-RPC request of a dapp (WalletConnect session or the dapp browser): its [id], [method]
 * (eth_sendTransaction, personal_sign, ...) and [params] as JSON text.
 */
data class RequestPayload(
    val id: Long,
    val method: String,
    val params: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(method)
        parcel.writeString(params)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequestPayload> {
        override fun createFromParcel(parcel: Parcel): RequestPayload =
            RequestPayload(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RequestPayload?> = arrayOfNulls(size)
    }
}
