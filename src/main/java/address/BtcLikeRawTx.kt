/*
 * Carries a raw transaction string and the outputs its inputs spend, and moves both through
 * Android parcels or Java serialization. A write puts the raw string first, then the output count,
 * then each PrevOutput's value and address. RawTxCreator reads them back in exactly that order
 * through PrevOutput.CREATOR. Equality and hashing cover both fields, so two instances match only
 * when the strings and the ordered output lists match.
 */
package address

import android.os.Parcelable
import java.io.Serializable
import java.math.BigInteger

class BtcLikeRawTx(
    val rawTx: String,
    val prevOutputs: List<PrevOutput>
) : Parcelable, Serializable {
    /** The outputs the transaction's inputs spend, in input order (bitcoin.decode.BuildDecodedTransaction). */
    val inputs: List<PrevOutput> get() = prevOutputs

    /**
     * An instance built with no arguments has an empty raw string and no previous outputs.
     */
    constructor() : this("", emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtcLikeRawTx) return false
        if (rawTx != other.rawTx) return false
        // List equality depends on order, so the same outputs in a different order make the
        // transactions unequal.
        if (prevOutputs != other.prevOutputs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rawTx.hashCode()
        result = 31 * result + prevOutputs.hashCode()
        return result
    }

    override fun toString(): String {
        return "BtcLikeRawTx(rawTx=$rawTx, prevOutputs=$prevOutputs)"
    }


    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(rawTx)
        // The count tells the reader how many PrevOutput records follow. For two outputs the
        // parcel holds the string, 2, then value, address, value, address.
        dest.writeInt(prevOutputs.size)
        for (x in prevOutputs)
            x.writeToParcel(dest, flags)
    }

    /**
     * One spent output, holding its address and its amount as a BigInteger. It is parcelled as a
     * serializable value followed by the address string.
     */
    class PrevOutput(
        val address: String,
        val value: BigInteger
    ) : Parcelable, Serializable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrevOutput) return false
            if (value != other.value) return false
            if (address != other.address) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + address.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrevOutput(value=$value, address=$address)"
        }

        class PrevOutputCreator : Parcelable.Creator<PrevOutput> {
            override fun createFromParcel(parcel: android.os.Parcel): PrevOutput {
                // Value is read before address to mirror writeToParcel, and the address read
                // throws if a null string was stored.
                return PrevOutput(
                    value = parcel.readSerializable() as BigInteger,
                    address = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PrevOutput?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeSerializable(value)
            dest.writeString(address)
        }

        companion object {
            @JvmField
            val CREATOR = PrevOutputCreator()
        }
    }


    class RawTxCreator : Parcelable.Creator<BtcLikeRawTx> {
        override fun createFromParcel(parcel: android.os.Parcel): BtcLikeRawTx {
            // The count read next must match the one writeToParcel wrote, or the following
            // PrevOutput reads fall out of step.
            val rawTx = parcel.readString()!!
            val size = parcel.readInt()
            val prevOutputs = ArrayList<PrevOutput>(size)
            for (x in 0 until size) {
                val createFromParcel = PrevOutput.CREATOR.createFromParcel(parcel)
                prevOutputs.add(createFromParcel)
            }
            return BtcLikeRawTx(rawTx, prevOutputs)
        }

        override fun newArray(size: Int): Array<BtcLikeRawTx?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = RawTxCreator()
    }


}
