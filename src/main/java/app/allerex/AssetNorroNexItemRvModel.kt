/*
 * Holds one asset-network row: its id, light and dark icon URLs, name, and optional description
 * and balance. It reports the item view type, so the adapter builds the item holder for it. It can
 * also be written to a Parcel and rebuilt from one.
 */
package app.allerex

import android.os.Parcel
import android.os.Parcelable
import app.list.LoadingItemModel
import app.list.Typed

data class AssetNorroNexItemRvModel(
    val assetId: String,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val assetNetworkName: String,
    val assetNetworkDescription: String?,
    val balance: String?
) : LoadingItemModel(), Parcelable {

    /**
     * Compares every field, not just assetId, so a change in any field, such as a new balance,
     * makes the two items count as different.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is AssetNorroNexItemRvModel
                && newItem.assetId == assetId
                && newItem.lightIconUrl == lightIconUrl
                && newItem.darkIconUrl == darkIconUrl
                && newItem.assetNetworkName == assetNetworkName
                && newItem.assetNetworkDescription == assetNetworkDescription
                && newItem.balance == balance
    }

    override val content: Typed get() = AssetNorroNexViewType.ITEM

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in constructor order. createFromParcel reads them back in that same
     * order, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        dest.writeString(lightIconUrl)
        dest.writeString(darkIconUrl)
        dest.writeString(assetNetworkName)
        dest.writeString(assetNetworkDescription)
        dest.writeString(balance)
    }

    companion object CREATOR : Parcelable.Creator<AssetNorroNexItemRvModel> {
        override fun createFromParcel(parcel: Parcel): AssetNorroNexItemRvModel {
            // The first and fourth reads use !! because assetId and assetNetworkName are non-null.
            // A parcel holding null in either slot throws NullPointerException here.
            return AssetNorroNexItemRvModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssetNorroNexItemRvModel?> {
            return arrayOfNulls(size)
        }
    }
}
