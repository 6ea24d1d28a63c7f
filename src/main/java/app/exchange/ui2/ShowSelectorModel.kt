package app.exchange.ui2

import android.os.Parcel
import android.os.Parcelable

/**
 * Specifies which coin selector needs to be opened.
 *
 * @param title Screen title.
 * @param brareNiaType Type of selector to open (country, fiat or asset).
 */
data class ShowSelectorModel(
    val title: String,
    val brareNiaType: PinFragment
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // The enum travels by name, so renaming a PinFragment constant breaks parcels written
        // before the rename.
        dest.writeString(this.brareNiaType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowSelectorModel> = ShowSelectorModelCreator()
    }

    /**
     * Parcelable creator of a [ShowSelectorModel].
     */
    class ShowSelectorModelCreator : Parcelable.Creator<ShowSelectorModel> {
        override fun createFromParcel(parcel: Parcel): ShowSelectorModel {
            // Fields are read in the order writeToParcel wrote them. A name with no matching
            // constant makes valueOf throw, and a null string fails at !!.
            return ShowSelectorModel(title = parcel.readString()!!, brareNiaType = PinFragment.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ShowSelectorModel?> {
            return arrayOfNulls(size)
        }
    }
}
