/*
 * Makes a four-field selector model Parcelable by hand, writing and reading its fields in one
 * fixed order.
 */
package app.exchange3

import android.os.Parcel
import android.os.Parcelable

data class ShowingBrareNiaModel(
    val selectorType: SelectorType,
    val title: String,
    val columnDescription: String,
    val selectedWalletId: String,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * breaks restoring.
     */
    companion object CREATOR : Parcelable.Creator<ShowingBrareNiaModel> {
        override fun createFromParcel(parcel: Parcel): ShowingBrareNiaModel {
            // Each readString is forced non-null, so a missing value throws, and
            // SelectorType.valueOf throws on an unknown name.
            return ShowingBrareNiaModel(
                SelectorType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ShowingBrareNiaModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectorType.name)
        dest.writeString(title)
        dest.writeString(columnDescription)
        dest.writeString(selectedWalletId)
    }
}
