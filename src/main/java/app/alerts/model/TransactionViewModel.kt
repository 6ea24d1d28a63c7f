/*
 * Holds one transaction row: preview and detail titles and dates, type, timestamp, optional icon
 * resources, the amount as a BigDecimal and as display strings, currency, fee availability,
 * status, wallet id and AdditionalInfo. The row is both Parcelable and Serializable. writeToParcel
 * and CREATOR.createFromParcel share one field order, and each nullable Int travels as a presence
 * flag followed by its value. TransactionStatus subclasses carry a badge's text and style with
 * their own parcel code, and StatusBadge builds them for buy orders.
 */
package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import app.transactions.TransactionType
import java.io.Serializable
import java.math.BigDecimal

/**
 * Unlike the other rows, it passes its own previewTitle and previewDate to TransactionItem instead
 * of reusing title and date.
 */
class TransactionViewModel(
    override val title: String,
    override val previewTitle: String,
    override val previewDate: String,
    override val date: String,
    override val txType: TransactionType,
    override val timestamp: Long,
    val previewIcon: Int?,
    val icon: Int?,
    val amount: BigDecimal,
    val amountString: String,
    val fiatAmount: String,
    override val additionalInfo: AdditionalInfo,
    val typeIcon: Int?,
    val currency: String,
    val feeIsAvailable: Boolean,
    override val status: TransactionStatus,
    val walletId: String
) : TransactionItem(title, previewTitle, previewDate, date, txType, timestamp, status, additionalInfo), Serializable {

    /**
     * Case-insensitive: succeeds if the query appears in the amount or fiat text, the title, or
     * the hash, blockchain, sender or recipient in additionalInfo, so "0xab" finds a hash
     * containing "0xAB"; an empty query matches every row.
     */
    override fun matchesSearch(searchString: String): Boolean {
        return amountString.contains(searchString, true) ||
            title.contains(searchString, true) ||
            additionalInfo.hash.contains(searchString, true) ||
            additionalInfo.blockchain.contains(searchString, true) ||
            additionalInfo.from.contains(searchString, true) ||
            additionalInfo.to.contains(searchString, true) ||
            fiatAmount.contains(searchString, true) ||
            amountString.contains(searchString, true)
    }

    /**
     * Zero because the row writes no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * This order must match the named arguments in createFromParcel one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(previewTitle)
        dest.writeString(previewDate)
        dest.writeString(date)
        dest.writeString(txType.name)
        dest.writeLong(timestamp)
        // A null icon writes only 0, while 42 writes 1 and then 42, so the reader uses the flag to
        // tell whether a second Int follows; icon and typeIcon are written the same way.
        if (previewIcon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(previewIcon)
        }
        if (icon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        // Java serialization keeps the BigDecimal's scale as well as its value, so 1.50 comes back
        // as 1.50, not 1.5.
        dest.writeSerializable(amount)
        dest.writeString(amountString)
        dest.writeString(fiatAmount)
        // writeParcelable records the concrete class, so a subclass such as PurchaseAdditionalInfo
        // is rebuilt as that subclass on read.
        dest.writeParcelable(additionalInfo, flags)
        if (typeIcon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(typeIcon)
        }
        dest.writeString(currency)
        // Stored as 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if (feeIsAvailable) 1 else 0)
        dest.writeParcelable(status, flags)
        dest.writeString(walletId)
    }

    companion object CREATOR : Parcelable.Creator<TransactionViewModel> {
        override fun createFromParcel(parcel: Parcel): TransactionViewModel {
            // Kotlin evaluates named arguments in the order they appear here, not in parameter
            // order, so this list is the read sequence, and moving a line changes which value each
            // read receives.
            return TransactionViewModel(
                title = parcel.readString()!!,
                previewTitle = parcel.readString()!!,
                previewDate = parcel.readString()!!,
                date = parcel.readString()!!,
                txType = TransactionType.valueOf(parcel.readString()!!),
                timestamp = parcel.readLong(),
                previewIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                amount = parcel.readSerializable() as BigDecimal,
                amountString = parcel.readString()!!,
                fiatAmount = parcel.readString()!!,
                additionalInfo = parcel.readParcelable(javaClass.classLoader)!!,
                typeIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                currency = parcel.readString()!!,
                feeIsAvailable = (parcel.readInt() != 0),
                status = parcel.readParcelable(javaClass.classLoader)!!,
                walletId = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<TransactionViewModel?> = arrayOfNulls(size)
    }

    /**
     * Compares all seventeen fields; the status matches only by identity, since TransactionStatus
     * and its subclasses do not override equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionViewModel) return false
        if (title != other.title) return false
        if (previewTitle != other.previewTitle) return false
        if (previewDate != other.previewDate) return false
        if (date != other.date) return false
        if (txType != other.txType) return false
        if (timestamp != other.timestamp) return false
        if (previewIcon != other.previewIcon) return false
        if (icon != other.icon) return false
        if (amount != other.amount) return false
        if (amountString != other.amountString) return false
        if (fiatAmount != other.fiatAmount) return false
        if (additionalInfo != other.additionalInfo) return false
        if (typeIcon != other.typeIcon) return false
        if (currency != other.currency) return false
        if (feeIsAvailable != other.feeIsAvailable) return false
        if (status != other.status) return false
        if (walletId != other.walletId) return false
        return true
    }

    /**
     * Combines the same seventeen fields that equals compares; a null icon adds 0, the same as an
     * icon whose hash is 0, though equals still tells the two apart.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + previewTitle.hashCode()
        result = 31 * result + previewDate.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + txType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (previewIcon?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountString.hashCode()
        result = 31 * result + fiatAmount.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + (typeIcon?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + feeIsAvailable.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + walletId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionViewModel(title=$title, previewTitle=$previewTitle, previewDate=$previewDate, date=$date, txType=$txType, timestamp=$timestamp, previewIcon=$previewIcon, icon=$icon, amount=$amount, amountString=$amountString, fiatAmount=$fiatAmount, additionalInfo=$additionalInfo, typeIcon=$typeIcon, currency=$currency, feeIsAvailable=$feeIsAvailable, status=$status, walletId=$walletId)"
    }

    /**
     * A buy order's status badge under the names TxViewModelMapper's buy rows use, made as the order statuses
     * of the history's other rows: a completed order as a success, one in progress as pending, a failed or
     * cancelled one as failed, one on hold as a warning that stays.
     */
    @Suppress("FunctionName")
    object StatusBadge {
        /**
         * Each factory only chooses the subclass and passes text and style through unchanged.
         */
        fun Success(text: String, style: Int, dismissible: Boolean): TransactionStatus = TransactionStatus.SuccessStatus(text, style)
        fun Progress(text: String, style: Int): TransactionStatus = TransactionStatus.PendingStatus(text, style)
        fun Error(text: String, style: Int): TransactionStatus = TransactionStatus.FailedStatus(text, style)
        fun Warning(text: String, style: Int): TransactionStatus = TransactionStatus.WarningStatus(text, style, false)
    }

    /**
     * Each concrete subclass has its own parcel layout and CREATOR, and the right one is found
     * because writeParcelable records the concrete class. Serializable lets a status be serialized
     * together with its enclosing row.
     */
    abstract class TransactionStatus(open val text: String, open val style: Int) : Parcelable, Serializable {
        class FailedStatus(override val text: String, override val style: Int) : TransactionStatus(text, style) {
            override fun describeContents(): Int = 0
            /**
             * Layout is text, then style, which is the order CREATOR reads them back in.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeInt(style)
            }

            companion object CREATOR : Parcelable.Creator<FailedStatus> {
                override fun createFromParcel(parcel: Parcel): FailedStatus {
                    return FailedStatus(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<FailedStatus?> = arrayOfNulls(size)
            }
        }

        /**
         * Same layout as FailedStatus, and only the CREATOR's class differs, which keeps the kind
         * of status across a parcel round trip.
         */
        class SuccessStatus(override val text: String, override val style: Int) : TransactionStatus(text, style) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeInt(style)
            }

            companion object CREATOR : Parcelable.Creator<SuccessStatus> {
                override fun createFromParcel(parcel: Parcel): SuccessStatus {
                    return SuccessStatus(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<SuccessStatus?> = arrayOfNulls(size)
            }
        }

        class PendingStatus(override val text: String, override val style: Int) : TransactionStatus(text, style) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeInt(style)
            }

            companion object CREATOR : Parcelable.Creator<PendingStatus> {
                override fun createFromParcel(parcel: Parcel): PendingStatus {
                    return PendingStatus(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<PendingStatus?> = arrayOfNulls(size)
            }
        }

        /**
         * dismissible is appended after text and style as 1 or 0 and read back as true for any
         * non-zero value.
         */
        class WarningStatus(override val text: String, override val style: Int, val dismissible: Boolean) : TransactionStatus(text, style) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeInt(style)
                dest.writeInt(if (dismissible) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<WarningStatus> {
                override fun createFromParcel(parcel: Parcel): WarningStatus {
                    return WarningStatus(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<WarningStatus?> = arrayOfNulls(size)
            }
        }

        /**
         * The two confirmation fields come before text and style in both the constructor and the
         * parcel, so CREATOR can pass the reads to the constructor in the order it reads them.
         */
        class ConfirmationStatus(val confirmationText: String, val progress: Float, override val text: String, override val style: Int) :
            TransactionStatus(text, style) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(confirmationText)
                dest.writeFloat(progress)
                dest.writeString(text)
                dest.writeInt(style)
            }

            companion object CREATOR : Parcelable.Creator<ConfirmationStatus> {
                override fun createFromParcel(parcel: Parcel): ConfirmationStatus {
                    return ConfirmationStatus(parcel.readString()!!, parcel.readFloat(), parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<ConfirmationStatus?> = arrayOfNulls(size)
            }
        }
    }
}
