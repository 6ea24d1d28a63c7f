/*
 * Describes a session peer by name, description, url, icons and an optional redirect and verify
 * url, and parcels these fields in declaration order, which createFromParcel reads back in the
 * same order.
 */
package app.wallet.session

import android.os.Parcel
import android.os.Parcelable

data class PeerMetadata(
    val name: String,
    val description: String,
    val url: String,
    val icons: List<String>,
    val redirect: String?,
    val verifyUrl: String?
) : Parcelable {
    /**
     * Callers that have only the four basic fields get a fixed redirect string and a null
     * verifyUrl.
     */
    constructor(name: String, description: String, url: String, icons: List<String>) : this(
        name = name,
        description = description,
        url = url,
        icons = icons,
        redirect = "kotlin-web3wallet:/request",
        verifyUrl = null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable redirect and verifyUrl go through writeString, which accepts null, so they need
     * no presence flag, unlike nested objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeStringList(icons)
        parcel.writeString(redirect)
        parcel.writeString(verifyUrl)
    }


    companion object CREATOR : Parcelable.Creator<PeerMetadata> {
        override fun createFromParcel(parcel: Parcel): PeerMetadata {
            return PeerMetadata(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PeerMetadata?> {
            return arrayOfNulls(size)
        }
    }


}
