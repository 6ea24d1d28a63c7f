/*
 * Sends a request id, a method name and a params string through a Parcel. writeToParcel writes the
 * fields in that order and RpcRequestCreator reads them back in the same order, so the two
 * sequences must change together.
 */
package app.request2

import android.os.Parcel
import android.os.Parcelable

class RequestPayload(
    @JvmField
    val requestId: Long,
    @JvmField
    val method: String,
    @JvmField
    val params: String
) :
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(requestId)
        dest.writeString(method)
        dest.writeString(params)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPayload> = RpcRequestCreator()
    }

    class RpcRequestCreator : Parcelable.Creator<RequestPayload> {
        /**
         * Each !! throws if the parcel holds a null string at that position; writeToParcel only
         * writes the non-null method and params.
         */
        override fun createFromParcel(source: Parcel): RequestPayload {
            return RequestPayload(
                source.readLong(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestPayload?> {
            return arrayOfNulls(size)
        }
    }
}
