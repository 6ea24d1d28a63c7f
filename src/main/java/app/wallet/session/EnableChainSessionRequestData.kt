/*
 * Bundles a wallet-connect session request with its asset, an optional dapp and the request
 * source, and writes them to an Android Parcel in a fixed order that the CREATOR reads back the
 * same way: request, asset, a 0/1 dapp flag followed by the dapp if present, then source. A change
 * to writeToParcel must be matched in createFromParcel, or every later field is read from the
 * wrong bytes.
 */
package app.wallet.session

import android.os.Parcel
import android.os.Parcelable
import app.asset4.Asset

data class EnableChainSessionRequestData(
    val wcRequest: SessionRequestModel,
    val asset: Asset,
    val dapp: Dapp?,
    val source: RequestSource
) : Parcelable {
    /** [wcRequest] under the name the dapp's answer (app.analytics.MultiActionHandler kind 5) reads it by. */
    val request get() = wcRequest

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        wcRequest.writeToParcel(parcel, flags)
        parcel.writeParcelable(asset, flags)
        // 0 marks an absent dapp, 1 a present one
        if (dapp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dapp.writeToParcel(parcel, flags)
        }
        source.writeToParcel(parcel, flags)
    }

    /** The chain the request is for: the wallet-connect request's chain id. */
    fun chain(): String? = wcRequest.chainId

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnableChainSessionRequestData> {
        override fun createFromParcel(parcel: Parcel): EnableChainSessionRequestData {
            // The asset read result is forced non-null with !!, so a parcel carrying a null there
            // throws a NullPointerException instead of building the object.
            return EnableChainSessionRequestData(
                SessionRequestModel.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Asset>(EnableChainSessionRequestData::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else Dapp.CREATOR.createFromParcel(parcel),
                RequestSource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EnableChainSessionRequestData?> {
            return arrayOfNulls(size)
        }
    }


}
