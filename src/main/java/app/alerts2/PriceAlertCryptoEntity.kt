/*
 * An asset a price alert can be set on, with its names and optional light and dark logo strings,
 * written to and read from a Parcel. CryptoFactory builds one from a market entity or a market
 * list item, and CryptoCreator rebuilds one from a parcel by reading fields in the order
 * writeToParcel writes them.
 */
package app.alerts2

import android.os.Parcel
import android.os.Parcelable
import app.market.MarketEntity
import app.meta.Lazies
import dialogs.MarketListItem as MarketViewItem
import ui.tron.resources.EntityLogoSupplier

data class PriceAlertCryptoEntity(
    val assetId: String,
    val name: String,
    val shortName: String,
    val lightLogo: String?,
    val darkLogo: String?
) : Parcelable {

    init {
        // Lazily derived value; the result is not kept
        Lazies.lazy(EntityLogoSupplier(this))
    }

    override fun describeContents() = 0

    /**
     * Field order must match CryptoCreator.createFromParcel; either logo may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(assetId)
        writeString(name)
        writeString(shortName)
        writeString(lightLogo)
        writeString(darkLogo)
    }

    class CryptoFactory {

        /**
         * Picks the id equal to the given one from the market's assetIds, so first throws
         * NoSuchElementException when the market lists no such id.
         */
        fun fromMarketEntity(marketEntity: MarketEntity, assetId: String) = with(marketEntity) {
            val assetId = assetIds.first { it == assetId }
            PriceAlertCryptoEntity(
                assetId = assetId,
                name = name,
                shortName = shortName,
                lightLogo = lightIconUrl,
                darkLogo = darkIconUrl
            )
        }

        /**
         * Takes the item's first asset id; first() throws NoSuchElementException on an empty
         * assetIds list.
         */
        fun fromMarketViewItem(marketViewItem: MarketViewItem) = with(marketViewItem) {
            PriceAlertCryptoEntity(
                assetId = assetIds.first(),
                name = name,
                shortName = shortName,
                lightLogo = lightIconUrl,
                darkLogo = darkIconUrl
            )
        }
    }

    companion object {
        @JvmField
        val FACTORY = CryptoFactory()

        @JvmField
        val CREATOR: Parcelable.Creator<PriceAlertCryptoEntity> = CryptoCreator()
    }

    class CryptoCreator : Parcelable.Creator<PriceAlertCryptoEntity> {

        /**
         * The three non-null fields are forced with !!, so a parcel holding null there throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = PriceAlertCryptoEntity(
            /* assetId = */ parcel.readString()!!,
            /* name = */ parcel.readString()!!,
            /* shortName = */ parcel.readString()!!,
            /* lightLogo = */ parcel.readString(),
            /* darkLogo = */ parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceAlertCryptoEntity>(size)
    }
}
