/*
 * Describes a dapp shown to the user and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order,
 * so the two must change together. The optional URI list is written as a presence flag, then a
 * count, then each URI serialized.
 */
package app.wallet.session

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls
import java.net.URI
import java.util.ArrayList

data class Dapp(
    val name: String,
    val description: String,
    val images: ImageUrls? = null,
    val imagesURI: List<URI>? = null,
    val imageLocalRes: Int,
    val url: String,
    val isConnected : Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dapp> = object : Parcelable.Creator<Dapp> {
            override fun createFromParcel(parcel: Parcel): Dapp {
                // The !! holds because name and description are non-null Strings when written.
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                val images = parcel.readParcelable<ImageUrls>(Dapp::class.java.classLoader)
                val uris: ArrayList<URI>?
                if (parcel.readInt() == 0) {
                    uris = null
                } else {
                    val count = parcel.readInt()
                    uris = ArrayList<URI>(count)
                    for (i in 0 until count) {
                        uris.add(parcel.readSerializable() as URI)
                    }
                }
                val imageLocalRes = parcel.readInt()
                val url = parcel.readString()!!
                // The boolean travels as an int: 1 for true, 0 for false.
                val isConnected = parcel.readInt() != 0
                return Dapp(
                    name,
                    description,
                    images,
                    uris,
                    imageLocalRes,
                    url,
                    isConnected
                )
            }

            override fun newArray(size: Int): Array<Dapp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here needs a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeParcelable(images, flags)
        if (imagesURI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesURI.size)
            for (uri in imagesURI) {
                parcel.writeSerializable(uri)
            }
        }
        parcel.writeInt(imageLocalRes)
        parcel.writeString(url)
        parcel.writeInt(if (isConnected) 1 else 0)
    }
}
