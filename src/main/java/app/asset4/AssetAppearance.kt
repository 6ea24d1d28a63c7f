/*
 * Holds a dark and a light colour set plus two ids, and carries them through a Parcel;
 * writeToParcel and CREATOR must keep the same field order, since every read is positional.
 */
package app.asset4

import android.os.Parcel
import android.os.Parcelable

data class AssetAppearance(
    val dark: AssetColors,
    val light: AssetColors,
    val parentAssetId: String,
    val assetId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Dark goes before light, and createFromParcel reads the two AssetColors back in that same
        // order, so swapping either side would swap the themes.
        dark.writeToParcel(dest, flags)
        light.writeToParcel(dest, flags)
        dest.writeString(parentAssetId)
        dest.writeString(assetId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssetAppearance> = object : Parcelable.Creator<AssetAppearance> {
            override fun createFromParcel(parcel: Parcel): AssetAppearance = AssetAppearance(
                AssetColors.CREATOR.createFromParcel(parcel),
                AssetColors.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<AssetAppearance?> = arrayOfNulls(size)
        }
    }
}
