/*
 * One price alert for a wallet, with its NotificationEntity, target price, optional starting
 * price, creation time and fiat currency, written to and read from a Parcel. ItemCreator reads
 * fields in exactly the order writeToParcel writes them, and PriceAlertAssetEntity writes this
 * layout at the front of its own parcel, so reordering here changes both.
 */
package app.alerts2

import android.os.Parcel
import android.os.Parcelable
import app.currency.FiatCurrency
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class PriceAlertItemEntity(
    val notifications: NotificationEntity,
    val id: String,
    val asset: String,
    val targetPrice: BigDecimal,
    val startingPrice: Double?,
    val walletId: String,
    val createdAt: Long,
    val fiatCurrency: FiatCurrency
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // NotificationEntity goes first, written by its own writeToParcel and read back through
        // the parcelize creator.
        notifications.writeToParcel(dest, flags)
        writeString(id)
        writeString(asset)
        writeSerializable(targetPrice)

        // A presence flag comes before the optional price: null writes only 0, while 12.5 writes 1
        // then 12.5; the reader returns null on 0.
        startingPrice?.let {
            writeInt(1)
            writeDouble(startingPrice)
        } ?: writeInt(0)

        writeString(walletId)
        writeLong(createdAt)
        writeParcelable(fiatCurrency, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAlertItemEntity> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<PriceAlertItemEntity> {

        override fun createFromParcel(parcel: Parcel) = PriceAlertItemEntity(
            /* notifications = */ parcelableCreator<NotificationEntity>().createFromParcel(parcel),
            /* id = */ parcel.readString()!!,
            /* asset = */ parcel.readString()!!,
            /* targetPrice = */ parcel.readSerializable() as BigDecimal,
            /* startingPrice = */ if (parcel.readInt() == 0) null else parcel.readDouble(),
            /* walletId = */ parcel.readString()!!,
            /* createdAt = */ parcel.readLong(),
            /* fiatCurrency = */ parcel.readParcelable<FiatCurrency>(PriceAlertItemEntity::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceAlertItemEntity>(size)
    }
}
