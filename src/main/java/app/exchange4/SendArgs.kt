/*
 * Carries an address and a wallet id, both nullable, as a Parcelable; SendFragment reads it from
 * its arguments under key ARGS on older Android versions.
 */
package app.exchange4

import android.os.Parcel
import android.os.Parcelable

data class SendArgs(
    val address: String?,
    val walletId: String?
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(address)
        writeString(walletId)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Args(address=$address, walletId=$walletId)"

    class SendArgsCreator : Parcelable.Creator<SendArgs> {

        /**
         * Reads must follow writeToParcel's order, address then walletId, or the two values swap.
         */
        override fun createFromParcel(p: Parcel) = SendArgs(
            address = p.readString(),
            walletId = p.readString(),
        )

        override fun newArray(size: Int): Array<SendArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendArgs> = SendArgsCreator()
    }
}
