/*
 * Parcelable market row with hand-written equality. List diffing treats rows with equal asset id
 * lists as the same item, while content checks and equals also compare the price string, so a
 * price change rebinds the row in place. writeToParcel and the Parcel constructor must keep the
 * same field order, and each nullable part is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package dialogs

import android.os.Parcel
import android.os.Parcelable
import app.list.LoadingItemModel
import app.list.Typed
import app.pricechange.PriceChangePercentsModel as PriceChangePercents
import kotlinx.parcelize.parcelableCreator

class MarketListItem(
    @JvmField val assetIds: List<String>,
    @JvmField val cmcId: Long,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val price: String,
    @JvmField val growth24h: PriceChangePercents?,
    @JvmField val growth7d: PriceChangePercents?,
    @JvmField val darkIconUrl: String,
    @JvmField val lightIconUrl: String,
    @JvmField val searchData: MarketSearchDataModel?
) : LoadingItemModel(), Parcelable {

    /** The market's id (its CoinMarketCap id), as the market list's click (app.util2.ActionHandler) hands it on. */
    val id: Long get() = cmcId

    /**
     * Reads fields in the order writeToParcel writes them; a null list or string for a non-null
     * field throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<PriceChangePercents>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PriceChangePercents>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MarketSearchDataModel.CREATOR.createFromParcel(parcel)
    )

    /**
     * Name, change badges and icon URLs are not compared, so rows with the same ids and price are
     * not rebound when only those differ.
     */
    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean {
        if (newItem !is MarketListItem) return false
        return assetIds == newItem.assetIds
                && price == newItem.price
    }

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        // cmcId is not compared, so two rows with equal asset lists count as the same item even
        // with different ids.
        return newItem is MarketListItem && assetIds == newItem.assetIds
    }

    override val content: Typed get() = PresetRepository.MARKET_ITEM

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(assetIds)
        dest.writeLong(cmcId)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(price)
        // The flag is written first because the constructor reads it to decide whether to unparcel
        // a value.
        if (growth24h == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            growth24h.writeToParcel(dest, flags)
        }
        if (growth7d == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            growth7d.writeToParcel(dest, flags)
        }
        dest.writeString(darkIconUrl)
        dest.writeString(lightIconUrl)
        if (searchData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            searchData.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false
        other as MarketListItem
        return assetIds == other.assetIds && price == other.price
    }

    /**
     * Hashes only assetIds, which keeps it consistent with equals, since equal rows always share
     * their asset lists.
     */
    override fun hashCode(): Int = assetIds.hashCode()

    override fun toString(): String {
        return "MarketListItem(assetIds=$assetIds, cmcId=$cmcId, name=$name, shortName=$shortName, price=$price, growth24h=$growth24h, growth7d=$growth7d, darkIconUrl=$darkIconUrl, lightIconUrl=$lightIconUrl, searchData=$searchData)"
    }

    /**
     * A companion named CREATOR gives the static CREATOR field that Android looks up to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<MarketListItem> {
        override fun createFromParcel(parcel: Parcel): MarketListItem = MarketListItem(parcel)
        override fun newArray(size: Int): Array<MarketListItem?> = arrayOfNulls(size)
    }
}
