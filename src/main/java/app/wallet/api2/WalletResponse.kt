package app.wallet.api2

import com.google.gson.annotations.SerializedName

/** The wallet record as the backend returns it (WalletApi.getWallet / createWallet). */
class WalletResponse(
    @SerializedName("configuration") val configuration: Configuration?,
    @SerializedName("pushes") val pushes: Pushes?
) {
    class Configuration(
        @SerializedName("coins") val coins: List<Coin>,
        @SerializedName("fiat_currency") val fiatCurrency: String?,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("lang") val lang: String?
    )

    /** A coin of the wallet: [id] is the wallet key (Wallet.serialize), [sort] its place in the list. */
    class Coin(
        @SerializedName("_id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("sort") val sort: Int?
    )

    class Pushes(
        @SerializedName("transaction") val transaction: Boolean?,
        @SerializedName("purchase") val purchase: Boolean?,
        @SerializedName("exchange") val exchange: Boolean?
    )
}
