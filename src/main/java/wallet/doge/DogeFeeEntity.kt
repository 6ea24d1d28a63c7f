/*
 * Carries a per-byte fee and its level across Android parcels. writeToParcel writes the int and
 * then the level's enum name. The creator reads them back in that same order and rebuilds the
 * level with valueOf. The static CREATOR field is how the platform finds that creator.
 */
package wallet.doge

import feelevel.FeeLevel
import android.os.Parcel
import android.os.Parcelable

class DogeFeeEntity(val feePerByte: Int, val level: FeeLevel) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DogeFeeEntity) return false

        if (feePerByte != other.feePerByte) return false
        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feePerByte.hashCode()
        result = 31 * result + level.hashCode()
        return result
    }

    override fun toString(): String {
        return "DogeFeeEntity(feePerByte=$feePerByte, level=$level)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(feePerByte)
        dest.writeString(level.name)
    }

    class DogeFeeEntityCreator : Parcelable.Creator<DogeFeeEntity> {
        override fun createFromParcel(parcel: Parcel): DogeFeeEntity {
            // A null string fails the !! check, and a name that matches no FeeLevel constant makes
            // valueOf throw.
            return DogeFeeEntity(parcel.readInt(), FeeLevel.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DogeFeeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DogeFeeEntity> = DogeFeeEntityCreator()
    }
}
