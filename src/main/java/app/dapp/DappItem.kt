/*
 * Describes one dapp row in the list and lets it be saved and restored as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: name, description,
 * images, imageLocalRes, url, then isDapp as an int. Adding or reordering a field means changing
 * both in step.
 */
package app.dapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

data class DappItem(
  val name: String,
  val description: String,
  val images: ImageUrls,
  @DrawableRes val imageLocalRes: Int,
  val url: String,
  val isDapp: Boolean,
) : LoadingItemModel(), Parcelable {

    override val content: Typed
        get() = DappItemType.Dapp

    /** The key the dapp browser stores this dapp's connection, chain and last page under (its name). */
    val id: String get() = name

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        // Only a DappItem whose six fields all equal this one's matches, so changing any field,
        // the description included, makes it a different item.
        return newItem is DappItem &&
                newItem.isDapp == isDapp &&
                newItem.url == url &&
                newItem.images == images &&
                newItem.imageLocalRes == imageLocalRes &&
                newItem.description == description &&
                newItem.name == name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeParcelable(images, flags)
        dest.writeInt(imageLocalRes)
        dest.writeString(url)
        // Stored as 1 or 0 because the reader turns any nonzero int back into true.
        dest.writeInt(if (isDapp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DappItem> = object : Parcelable.Creator<DappItem> {
            // Reads in write order; each !! throws if a string or the images came back null.
            override fun createFromParcel(parcel: Parcel): DappItem {
                return DappItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(
                        DappItem::class.java.getClassLoader()
                    )!!, parcel.readInt(),
                    parcel.readString()!!, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DappItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
