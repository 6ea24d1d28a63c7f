/*
 * Parcelable holder for a parent asset, a child asset and an optional child balance text, so the
 * three can travel together between Android components.
 */
package wallet.selector

import android.os.Parcel
import android.os.Parcelable
import app.asset4.Asset

data class AssetNorroNexDataModel(
    val parentAsset: Asset,
    val childAsset: Asset,
    val childBalance: String?
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; changing one order without
     * the other breaks the restore. A null asset read back throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AssetNorroNexDataModel::class.java.classLoader)!!,
        parcel.readParcelable(AssetNorroNexDataModel::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(parentAsset, flags)
        parcel.writeParcelable(childAsset, flags)
        // A null balance is written as null and comes back as null from readString.
        parcel.writeString(childBalance)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetNorroNexDataModel> {
            override fun createFromParcel(parcel: Parcel): AssetNorroNexDataModel {
                return AssetNorroNexDataModel(parcel)
            }

            override fun newArray(size: Int): Array<AssetNorroNexDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
