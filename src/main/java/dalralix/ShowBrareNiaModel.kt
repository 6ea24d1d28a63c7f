/*
 * Carries a BuyEvent and a title across Android Parcel boundaries, writing and reading both as
 * strings in a fixed order.
 */
package dalralix

import android.os.Parcel
import android.os.Parcelable

data class ShowBrareNiaModel(
    @JvmField
    val brareNiaType: BuyEvent,
    @JvmField
    val title: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes in by its name, and createFromParcel must read the fields back in this
        // same order.
        dest.writeString(brareNiaType.name)
        dest.writeString(title)
    }

    private class BrareNiaModelCreator : Parcelable.Creator<ShowBrareNiaModel> {
        override fun createFromParcel(parcel: Parcel): ShowBrareNiaModel {
            return ShowBrareNiaModel(
                brareNiaType = BuyEvent.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowBrareNiaModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowBrareNiaModel> =
            BrareNiaModelCreator()
    }
}
