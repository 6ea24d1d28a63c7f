package exchange

import com.google.gson.annotations.SerializedName

/** The exchange service's list of a wallet's exchange orders (app.wallet5.WalletHelper maps it to history entries). */
class ExchangeResponse {
    @SerializedName("items")
    private val items: List<ExchangeItem>? = null

    fun items(): List<ExchangeItem> = items.orEmpty()
}
