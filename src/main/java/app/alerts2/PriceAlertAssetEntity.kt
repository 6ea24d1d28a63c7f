package app.alerts2

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls

data class PriceAlertAssetEntity(val alert: PriceAlertItemEntity, val shortName: String, val images: ImageUrls) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them; reordering either side
     * corrupts every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested alert is written inline rather than as a Parcelable, so CREATOR must read it
        // first with PriceAlertItemEntity.CREATOR.
        alert.writeToParcel(dest, flags)
        writeString(shortName)
        writeParcelable(images, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAlertAssetEntity> = AssetCreator()
    }

    class AssetCreator : Parcelable.Creator<PriceAlertAssetEntity> {

        override fun createFromParcel(parcel: Parcel) = PriceAlertAssetEntity(
            /* alert = */ PriceAlertItemEntity.CREATOR.createFromParcel(parcel),
            /* shortName = */ parcel.readString()!!,
            /* images = */ parcel.readParcelable<ImageUrls>(PriceAlertAssetEntity::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceAlertAssetEntity>(size)
    }
}
