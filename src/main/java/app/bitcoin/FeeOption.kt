/*
 * Carries a per-byte fee together with its fee level across Android parcels.
 */
package app.bitcoin

import android.os.Parcel
import android.os.Parcelable
import app.fee.FeeLevel

class FeeOption(val feePerByte: Int, val level: FeeLevel) : Parcelable {

    override fun describeContents() = 0

    /**
     * The level goes out by enum name, then the fee; createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(level.name)
            writeInt(feePerByte)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeOption> = object : Parcelable.Creator<FeeOption> {

            override fun createFromParcel(parcel: Parcel): FeeOption {
                // A null string fails the non-null assertion, and a name not in FeeLevel makes
                // valueOf throw.
                val level = parcel.readString()!!.let(FeeLevel::valueOf)
                val feePerByte = parcel.readInt()

                return FeeOption(feePerByte, level)
            }

            override fun newArray(size: Int) = arrayOfNulls<FeeOption>(size)
        }
    }
}
