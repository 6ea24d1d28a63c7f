package app.network.dto

import com.google.gson.annotations.SerializedName

/** Gson model of a buy order's update pushed by the live-events socket ("purchase_updated"): its status and the bought asset. */
class WalletTransaction {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("to")
    var to: ExchangeTransactionResponse.ExchangeAsset? = null
}
