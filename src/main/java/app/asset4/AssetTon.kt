/*
 * Wraps one string that is put into a Parcel with a single writeString. CREATOR reads it back with
 * !!, so a null in that slot would throw.
 */
package app.asset4

import android.os.Parcel
import android.os.Parcelable

class AssetTon(val walletContractCode: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletContractCode)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssetTon> = object : Parcelable.Creator<AssetTon> {
            override fun createFromParcel(parcel: Parcel): AssetTon = AssetTon(parcel.readString()!!)
            override fun newArray(size: Int): Array<AssetTon?> = arrayOfNulls(size)
        }
    }
}
