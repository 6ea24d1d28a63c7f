package app.wallet

/** A wallet's entry in a page of the asset list: its currency with name, icon and prices. */
data class WalletItem(val currency: Currency) {

    data class Currency(
        val name: String,
        val icon: Icon,
        val fullPrice: String,
        val formattedPrice: String
    )

    data class Icon(val url: String?, val id: String?)
}
