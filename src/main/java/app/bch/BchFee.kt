/*
 * Holds a per-byte fee rate with its FeeLevel and carries both across Android parcels;
 * writeToParcel and CREATOR must keep one field order, level name first, then the rate.
 */
package app.bch

import app.fees.FeeLevel
import android.os.Parcel
import android.os.Parcelable

data class BchFee(
    val feePerByte: Int,
    val level: FeeLevel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes the same two fields that data-class equality compares, so equal fees hash alike.
     */
    override fun hashCode(): Int {
        return level.hashCode() * 31 + feePerByte.hashCode()
    }

    override fun toString(): String {
        return "BchFee(level=$level, feePerByte=$feePerByte)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(level.name)
        dest.writeInt(feePerByte)
    }

    companion object CREATOR : Parcelable.Creator<BchFee> {
        override fun createFromParcel(source: Parcel): BchFee {
            // valueOf throws if the stored name matches no FeeLevel constant.
            val feeLevel = FeeLevel.valueOf(source.readString()!!)
            val feePerByte = source.readInt()
            return BchFee(
                level = feeLevel,
                feePerByte = feePerByte
            )

        }

        override fun newArray(size: Int): Array<BchFee?> {
            return arrayOfNulls(size)
        }
    }
}
