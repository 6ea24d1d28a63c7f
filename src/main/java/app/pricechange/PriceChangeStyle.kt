/*
 * Gives the two visual styles for a price movement, each holding an icon drawable and two
 * attribute resources. The sealed class has UpStyle and DownStyle, and each one exposes a single
 * shared instance, UP or DOWN. Both parcel by hand: they write a one-int marker and on reading
 * return the shared instance, so the style comes back as that same object.
 */
package app.pricechange

import android.os.Parcel
import android.os.Parcelable
import io.noone.androidwallet.R

sealed class PriceChangeStyle(val iconRes: Int, val colorRes: Int, val attrRes: Int) : Parcelable {

    class UpStyle(iconRes: Int, colorRes: Int, attrRes: Int) : PriceChangeStyle(iconRes, colorRes, attrRes) {

        override fun describeContents() = 0

        // Only a marker is written; reading always yields the shared UP instance.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
         * uses to unparcel this type, and the same object also holds UP.
         */
        companion object CREATOR : Parcelable.Creator<UpStyle> {
            @JvmField
            val UP = UpStyle(
                iconRes = R.drawable.ic_icon_chart_gain,
                colorRes = R.attr.iconSuccess,
                attrRes = R.attr.green
            )

            override fun createFromParcel(parcel: Parcel): UpStyle {
                // Reading the marker written in writeToParcel keeps the parcel position in step
                // for any data that follows it.
                parcel.readInt()
                return UP
            }

            override fun newArray(size: Int): Array<UpStyle?> = arrayOfNulls(size)
        }

    }

    /**
     * Works the same way as UpStyle, with the loss icon and error and red attributes.
     */
    class DownStyle(iconRes: Int, colorRes: Int, attrRes: Int) : PriceChangeStyle(iconRes, colorRes, attrRes) {

        override fun describeContents() = 0

        // Only a marker is written; reading always yields the shared DOWN instance.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DownStyle> {
            @JvmField
            val DOWN = DownStyle(
                iconRes = R.drawable.ic_icon_chart_loss,
                colorRes = R.attr.iconError,
                attrRes = R.attr.red
            )

            override fun createFromParcel(parcel: Parcel): DownStyle {
                // Consumes the same marker int as in UpStyle, so the parcel stays aligned.
                parcel.readInt()
                return DOWN
            }

            override fun newArray(size: Int): Array<DownStyle?> = arrayOfNulls(size)
        }

    }

}
