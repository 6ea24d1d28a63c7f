package app.alerts.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Purchase details added on top of AdditionalInfo; several base fields get fixed values here, such
 * as an empty blockchain and null in the fourth argument.
 */
class PurchaseAdditionalInfo(
    from: String,
    to: String,
    darkIconUrl: String?,
    lightIconUrl: String?,
    rawFiatAmount: BigDecimal,
    assetId: String,
    alert: String,
    network: String?,
    paymentMethod: String?,
    purchaseCurrencyName: String,
    purchaseCurrencyTicker: String?,
    orderId: String,
    providerName: String,
    providerUrl: String,
    isPending: Boolean,
    cryptoName: String,
) : AdditionalInfo(alert, from, to, null, "", "", darkIconUrl, lightIconUrl, "", rawFiatAmount, assetId, false, null) {
    /**
     * Kept under its own name because the overridden from getter below returns this value instead
     * of the one passed to the base class.
     */
    val fromCurrency = from

    val toCurrency = to

    val subtitle = ""

    override val darkIconUrl: String? = darkIconUrl

    override val lightIconUrl: String? = lightIconUrl

    override val rawFiatAmount: BigDecimal = rawFiatAmount

    override val assetId: String = assetId

    override val alert: String = alert

    val network = network

    val paymentMethod: String? = paymentMethod

    val purchaseCurrencyName = purchaseCurrencyName

    val purchaseCurrencyTicker = purchaseCurrencyTicker

    val orderId = orderId

    val providerName = providerName

    val providerUrl = providerUrl

    val isPending = isPending

    val cryptoName = cryptoName

    /**
     * Returns toCurrency, which has the same value as the to argument.
     */
    override val to get() = toCurrency
    override val from: String get() = fromCurrency
    /**
     * Always the empty subtitle, so a purchase never has a blockchain text for search or display.
     */
    override val blockchain: String get() = subtitle

    /*
     * The purchase details' rows (app.ui.txdetails.PurchaseTxDetailsPm), read off what the history's mapper
     * (app.transactions.ui.TxViewModelMapper) puts in each argument: the paid amount line in network, the fiat amount
     * line in paymentMethod, the bought amount line in purchaseCurrencyTicker, and a failed purchase in isPending.
     */
    /** The paid amount's line. */
    val amount: String get() = network.orEmpty()
    /** The fiat amount's line. */
    val amountDetails: String get() = paymentMethod.orEmpty()
    /** The currency paid in. */
    val currency: String get() = purchaseCurrencyName
    /** A purchase that did not fail adds to the wallet. */
    val isPositive: Boolean get() = !isPending
    /** The provider, the bought amount, the asset bought and the order id, top to bottom. */
    val topRowValue: String get() = providerName
    val secondRowValue: String get() = purchaseCurrencyTicker.orEmpty()
    val thirdRowValue: String get() = cryptoName
    val bottomRowValue: String get() = orderId
    /** The on-hold notice shown above the rows (empty for the others). */
    val alertText: String get() = alert
    /** The provider's page, where the support button leads. */
    val supportUrl: String get() = providerUrl

    /** Writes the base fields as AdditionalInfo does, then the purchase's own. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(network)
        dest.writeString(paymentMethod)
        dest.writeString(purchaseCurrencyName)
        dest.writeString(purchaseCurrencyTicker)
        dest.writeString(orderId)
        dest.writeString(providerName)
        dest.writeString(providerUrl)
        dest.writeInt(if (isPending) 1 else 0)
        dest.writeString(cryptoName)
    }

    /** Reads the base fields as AdditionalInfo.CREATOR does, then the purchase's own. */
    companion object CREATOR : Parcelable.Creator<PurchaseAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): PurchaseAdditionalInfo {
            val base = AdditionalInfo.CREATOR.createFromParcel(parcel)
            return PurchaseAdditionalInfo(base.from, base.to, base.darkIconUrl, base.lightIconUrl, base.rawFiatAmount, base.assetId, base.alert,
                parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PurchaseAdditionalInfo?> = arrayOfNulls(size)
    }
}
