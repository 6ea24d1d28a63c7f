package app.wallet.session

import android.os.Parcel
import android.os.Parcelable

/** Where a dapp request came from: a WalletConnect session or the in-app dapp browser. */
enum class RequestSource : Parcelable {
    Wallet_Connect,
    Dapp_Browser;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequestSource> {
        override fun createFromParcel(parcel: Parcel): RequestSource = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RequestSource?> = arrayOfNulls(size)
    }
}
