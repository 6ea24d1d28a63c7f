package app.alerts2

import android.os.Parcel
import android.os.Parcelable
import app.fiat.FiatCurrency
import app.media.ImageUrls
import java.math.BigDecimal

data class PriceAlertAssetEntity(val alert: PriceAlertItemEntity, val shortName: String, val images: ImageUrls) :
    Parcelable {

    /** The alerted asset as the alert list's rows read it: its short name, the alert's fiat currency, fiat's 2 decimals. */
    val item: AlertAsset get() = AlertAsset(shortName, alert.fiatCurrency, 2)

    /** The price the alert fires at. */
    val targetPrice: BigDecimal get() = alert.targetPrice

    /** The asset's icon. */
    val image: ImageUrls get() = images

    class AlertAsset(val name: String, val currency: FiatCurrency, val precision: Int)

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
