package app.media

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageUrls(
    @SerializedName("lightImage")
    val lightImage: String?,
    @SerializedName("darkImage")
    val darkImage: String?,
) : Parcelable {
    /**
     * Reads must follow writeToParcel order: light, then dark.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * An empty string counts as an image; only null means absent.
     */
    fun hasAnyImage(): Boolean {
        return lightImage != null || darkImage != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lightImage)
        parcel.writeString(darkImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUrls> {
        override fun createFromParcel(parcel: Parcel): ImageUrls {
            return ImageUrls(parcel)
        }

        override fun newArray(size: Int): Array<ImageUrls?> {
            return arrayOfNulls(size)
        }

        /** The pair under the names the first commit's exchange rows give it (app.meta.SwitchingCallback). */
        operator fun invoke(lightLogo: String?, darkLogo: String?) = ImageUrls(lightLogo, darkLogo)
    }

    /** The light and dark image, under the names the purchase details' balance row reads them by (PurchaseTxDetailsPm). */
    val primaryText: String? get() = lightImage
    val secondaryText: String? get() = darkImage
}
