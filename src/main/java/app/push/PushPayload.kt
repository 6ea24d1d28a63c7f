/*
 * Carries a parsed push notification between Android components as a Parcelable. The parcel
 * constructor reads values in the order writeToParcel writes them, and the platform calls CREATOR
 * to rebuild instances from a Parcel.
 */
package app.push

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PushPayload(
    val extras: Bundle,
    val deepLink: String?,
    val cioDeliveryId: String,
    val cioDeliveryToken: String,
    val title: String,
    val body: String,
) : Parcelable {

    /**
     * A null bundle becomes an empty Bundle, and a null for any of the four non-null strings
     * becomes an empty string through String(), while deepLink keeps its null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBundle(Bundle::class.java.classLoader) ?: Bundle(),
        parcel.readString(),
        parcel.readString() ?: String(),
        parcel.readString() ?: String(),
        parcel.readString() ?: String(),
        parcel.readString() ?: String(),
    )

    /**
     * Write order must match the parcel constructor's read order; any reordering or added field on
     * one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(extras)
        parcel.writeString(deepLink)
        parcel.writeString(cioDeliveryId)
        parcel.writeString(cioDeliveryToken)
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "ValvoNorParsedPushPayload(extras=" + extras + ", deepLink=" + deepLink + ", cioDeliveryId=" + cioDeliveryId + ", cioDeliveryToken=" + cioDeliveryToken + ", title=" + title + ", body=" + body + ")"
    }

    companion object CREATOR : Parcelable.Creator<PushPayload> {
        override fun createFromParcel(parcel: Parcel): PushPayload = PushPayload(parcel)
        override fun newArray(size: Int): Array<PushPayload?> = arrayOfNulls(size)
    }

}
