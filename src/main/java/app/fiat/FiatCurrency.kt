package app.fiat

import android.os.Parcelable
import app.media.ImageUrls
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A fiat currency the balances can be shown in: rate is its price of one US dollar (USD has 1),
 * icons its flag, isSelected marks the user's choice (table fiat_currencies).
 */
@Parcelize
data class FiatCurrency(
    var name: String,
    var code: String,
    var symbol: String,
    var rate: BigDecimal,
    var icons: ImageUrls?,
    var isSelected: Boolean,
) : Parcelable {
    fun name(): String = name

    fun code(): String = code

    /** The code under the name the currency picker reads it by (app.cardano.DispatchingFunction). */
    fun currencyCode(): String = code

    fun symbol(): String = symbol

    fun rate(): BigDecimal = rate

    /** The rate: one coin-denominated unit in this currency (app.di11.SpendingStateCombiner's limit * value()). */
    fun value(): BigDecimal = rate

    /** The rate (this currency's price of one US dollar), as app.evm.data.CombinedTransactionFlow prices US dollar amounts. */
    fun usdRate(): BigDecimal = rate

    /** The sign amounts are shown with in this currency (CombinedTransactionFlow's history items carry it). */
    fun locale(): String = symbol

    /** The price that wallet.assets.WalletAssetMapper gives each TON token it maps: [rate]. */
    val price: BigDecimal get() = rate

    /** The currency's sign as the wallet-currency list shows it beside the name. */
    val shortName: String get() = symbol

    val selected: Boolean get() = isSelected
}
