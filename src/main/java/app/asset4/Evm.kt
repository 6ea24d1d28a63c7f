package app.asset4

import android.os.Parcel
import android.os.Parcelable
import app.media.ImageUrls

data class Evm(
    val chainId: Long,
    val familyName: String,
    val icons: ImageUrls,
    val familyShortName: String,
    val familyFullName: String
) : Parcelable {
    /** The chain's id under the name the add-assets check reads it by (app.assets.rx.WalletLookupFunction). */
    val id: Long get() = chainId

    /** The chain's own coin's ticker (the shortName the assets page gives it; the filter chips' titles). */
    val nativeSymbol: String get() = familyShortName

    override fun describeContents(): Int = 0

    /**
     * The icons are written as a nested Parcelable, which records their class name for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chainId)
        dest.writeString(familyName)
        dest.writeParcelable(icons, flags)
        dest.writeString(familyShortName)
        dest.writeString(familyFullName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Evm> = object : Parcelable.Creator<Evm> {
            override fun createFromParcel(parcel: Parcel): Evm = Evm(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(Evm::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<Evm?> = arrayOfNulls(size)
        }
    }
}
