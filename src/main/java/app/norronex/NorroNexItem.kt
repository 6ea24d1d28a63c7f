/*
 * Holds the values for one network selector row and reports itself as the ITEM view type. Its list
 * diffing, equality and hashing all cover the same nine constructor values. It travels through a
 * Parcel via CREATOR, and writeToParcel and createFromParcel depend on one shared field order.
 */
package app.norronex

import android.os.Parcel
import android.os.Parcelable
import app.asset4.AssetAppearance
import app.util2.ResponseMerger
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import app.text.StringBuilderUtils

class NorroNexItem(
    val walletIdentifier: String,
    val walletName: String,
    val walletDescription: String,
    val familyShortName: String,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val appearance: AssetAppearance?,
    val additionalIcons: ImageUrls?,
    val balance: String?
) : LoadingItemModel(), Parcelable {

    /**
     * Compares the same nine fields that equals does. Any other LoadingItemModel subtype is always
     * reported as changed.
     */
    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean {
        if (newItem is NorroNexItem) {
            val that = newItem
            if (that.walletIdentifier == this.walletIdentifier && that.walletName == this.walletName && that.walletDescription == this.walletDescription && that.familyShortName == this.familyShortName && that.lightIconUrl == this.lightIconUrl && that.darkIconUrl == this.darkIconUrl && that.appearance == this.appearance && that.additionalIcons == this.additionalIcons && that.balance == this.balance) {
                return true
            }
        }
        return false
    }

    /**
     * The view type is always ITEM, which routes the row to NorroNexViewHolder.
     */
    override val content: Typed get() {
        return NorroNexViewType.ITEM
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares field by field and stops at the first difference. A nullable field counts as equal
     * when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NorroNexItem) {
            return false
        }
        if (this.walletIdentifier != other.walletIdentifier) {
            return false
        }
        if (this.walletName != other.walletName) {
            return false
        }
        if (this.walletDescription != other.walletDescription) {
            return false
        }
        if (this.familyShortName != other.familyShortName) {
            return false
        }
        if (this.lightIconUrl != other.lightIconUrl) {
            return false
        }
        if (this.darkIconUrl != other.darkIconUrl) {
            return false
        }
        if (this.appearance != other.appearance) {
            return false
        }
        if (this.additionalIcons != other.additionalIcons) {
            return false
        }
        if (this.balance != other.balance) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four non-null strings through ResponseMerger.hashString, passing 31 each time.
        // Each nullable field's hash, or 0 for null, is then added and the sum multiplied by 31
        // before the next field.
        var result = ResponseMerger.hashString(ResponseMerger.hashString(ResponseMerger.hashString(this.walletIdentifier.hashCode() * 31, 31, this.walletName), 31, this.walletDescription), 31, this.familyShortName)
        // For example, with a running value h and a null lightIconUrl, the result becomes h * 31.
        result = (result + (this.lightIconUrl?.hashCode() ?: 0)) * 31
        result = (result + (this.darkIconUrl?.hashCode() ?: 0)) * 31
        result = (result + (this.appearance?.hashCode() ?: 0)) * 31
        result = (result + (this.additionalIcons?.hashCode() ?: 0)) * 31
        // balance is added last, with no trailing multiply.
        return result + (this.balance?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The output starts with the fixed label QrScanNorroNexItemRvModel. balance and the
        // closing parenthesis are appended through StringBuilderUtils.appendAndBuild.
        return StringBuilderUtils.appendAndBuild(
            StringBuilder("QrScanNorroNexItemRvModel(walletIdentifier=").append(this.walletIdentifier)
                .append(", walletName=").append(this.walletName).append(", walletDescription=").append(this.walletDescription)
                .append(", familyShortName=").append(this.familyShortName).append(", lightIconUrl=").append(this.lightIconUrl)
                .append(", darkIconUrl=").append(this.darkIconUrl).append(", appearance=").append(this.appearance)
                .append(", additionalIcons=").append(this.additionalIcons).append(", balance="),
            this.balance,
            ")"
        )
    }

    /**
     * Writes the nine fields in constructor order. createFromParcel reads them back in exactly
     * this order, so any added or moved field must change both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.walletIdentifier)
        dest.writeString(this.walletName)
        dest.writeString(this.walletDescription)
        dest.writeString(this.familyShortName)
        dest.writeString(this.lightIconUrl)
        dest.writeString(this.darkIconUrl)
        dest.writeParcelable(this.appearance, flags)
        dest.writeParcelable(this.additionalIcons, flags)
        dest.writeString(this.balance)
    }

    class Creator : Parcelable.Creator<NorroNexItem> {

        override fun createFromParcel(parcel: Parcel): NorroNexItem {
            // The first four strings are asserted with !!, so a parcel holding null in those slots
            // throws. The icon URLs, appearance, badge icons and balance may come back null. This
            // class's loader is passed so the nested Parcelable types can be resolved.
            return NorroNexItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readParcelable<AssetAppearance>(NorroNexItem::class.java.classLoader), parcel.readParcelable<ImageUrls>(NorroNexItem::class.java.classLoader), parcel.readString())
        }

        /**
         * Returns an array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<NorroNexItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorroNexItem> = Creator()
    }
}
