/*
 * Parcelable pair of a short fee name and a per-coin fee price. Both are written in a fixed order,
 * the string first and then the BigDecimal as a Serializable, and read back in that same order.
 */
package app.fee4

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FeeDescription(val feeShortName: String, val feePriceByCoin: BigDecimal) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feeShortName)
        dest.writeSerializable(feePriceByCoin)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeDescription> {
            // readString must return a non-null value here, or the !! throws.
            override fun createFromParcel(parcel: Parcel) = FeeDescription(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal
            )

            override fun newArray(size: Int): Array<FeeDescription?> = arrayOfNulls(size)
        }
    }
}
