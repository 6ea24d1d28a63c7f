/*
 * Carries a market asset's name and short name as a Parcelable, so a search selection can travel
 * through a Parcel. The Parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package dialogs

import android.os.Parcel
import android.os.Parcelable

data class MarketSearchDataModel(
    val name: String,
    val shortName: String
) : Parcelable {
    /**
     * Reads name and then shortName. A null string in the parcel throws here.
     */
    constructor(input: Parcel) : this(input.readString()!!, input.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketSearchDataModel> {
        override fun createFromParcel(input: Parcel): MarketSearchDataModel {
            return MarketSearchDataModel(input)
        }

        override fun newArray(size: Int): Array<MarketSearchDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
