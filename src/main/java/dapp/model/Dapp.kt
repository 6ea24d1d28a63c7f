/*
 * Holds one dapp entry that Gson fills from the JSON keys given in @SerializedName and that
 * Android passes between components as a Parcel. The four strings are written first and the nested
 * Logo then appends its own two, so writeToParcel and CREATOR must keep that exact order.
 */
package dapp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Dapp(
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("kind")
    var kind: String,

    @SerializedName("logos")
    val logos: Logo,
) : Parcelable {
    /**
     * No-argument constructor that Gson can use; keys absent from the JSON keep these empty
     * defaults.
     */
    constructor() : this("", "", "", "", Logo())

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dapp) return false

        if (name != other.name) return false
        if (url != other.url) return false
        if (description != other.description) return false
        if (kind != other.kind) return false
        if (logos != other.logos) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal objects hash alike; since four
     * of them are var, changing one after the object goes into a hash set or map key leaves it
     * unfindable.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + logos.hashCode()
        return result
    }

    override fun toString(): String {
        return "Dapp(name=$name, url=$url, description=$description, kind=$kind, logos=$logos)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(url)
            writeString(description)
            writeString(kind)
            logos.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dapp> = object : Parcelable.Creator<Dapp> {
            override fun newArray(size: Int) = arrayOfNulls<Dapp>(size)

            override fun createFromParcel(parcel: Parcel) = Dapp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Logo.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
