/*
 * Holds one wallet-connect session request: topic, optional chain id, payload, optional peer
 * metadata, request id and recipient. It parcels these in field order. Nested objects write
 * themselves into the same parcel. The nullable peer metadata is preceded by an int flag, 0 for
 * absent and 1 for present, which createFromParcel checks before it reads the peer.
 */
package app.wallet.session

import android.os.Parcel
import android.os.Parcelable
import app.request.RequestPayload

data class SessionRequestModel(
    val topic: String,
    val chainId: String?,
    val request: RequestPayload,
    val peerMetadata: PeerMetadata?,
    val requestId: Long,
    val recipient: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        parcel.writeString(chainId)
        request.writeToParcel(parcel, flags)
        if (peerMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            peerMetadata.writeToParcel(parcel, flags)
        }
        // The request id follows the optional peer block, so a reader must consume the flag and
        // any peer bytes before it reads this long.
        parcel.writeLong(requestId)
        parcel.writeString(recipient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionRequestModel> {
        override fun createFromParcel(parcel: Parcel): SessionRequestModel {
            return SessionRequestModel(
                parcel.readString()!!,
                parcel.readString(),
                RequestPayload.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PeerMetadata.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SessionRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
