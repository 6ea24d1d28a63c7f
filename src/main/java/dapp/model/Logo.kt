/*
 * Light and dark logo strings for a dapp, parsed by Gson and parcelled inline inside a Dapp parcel
 * rather than as a separate entry.
 */
package dapp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Logo(
    @SerializedName("light")
    val light: String,
    @SerializedName("dark")
    val dark: String,
) : Parcelable {
    /**
     * Gives Gson a no-argument constructor; missing keys stay empty.
     */
    constructor() : this("", "")

    override fun describeContents() = 0

    /**
     * Writes light then dark with no marker; Dapp calls this directly, so CREATOR below must read
     * the same two strings from the current parcel position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(light)
            writeString(dark)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Logo) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        result = 31 * result + dark.hashCode()
        return result
    }

    override fun toString(): String {
        return "Logo(light=$light, dark=$dark)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Logo> = object : Parcelable.Creator<Logo> {
            override fun newArray(size: Int) = arrayOfNulls<Logo>(size)

            override fun createFromParcel(parcel: Parcel) = Logo(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
    }
}
