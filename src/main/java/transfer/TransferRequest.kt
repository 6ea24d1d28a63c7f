package transfer

import com.google.gson.annotations.SerializedName
import txmetadata.TxMetadata as Metadata
import java.math.BigDecimal

/**
 * A sent Cardano transaction as the wallet backend stores it (POST wallets/{wallet_id}/transactions,
 * built by app.gateway.SendRequestBuilder): the amount, its USD value, the asset, the chain, the
 * receiver, the transaction id, the inputs and outputs, and the send's metadata.
 */
class TransferRequest(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("amount_usd") val amountUsd: BigDecimal,
    @SerializedName("currency") val currency: String,
    @SerializedName("blockchain") val blockchain: String,
    @SerializedName("address_to") val addressTo: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("transactionData") val transactionData: Details,
    @SerializedName("metaData") val metaData: Metadata?,
) {
    /** The transaction's hash, its receiver, and its inputs and outputs (app.cardano.model entries). */
    class Details(
        @SerializedName("hash") val hash: String,
        @SerializedName("address") val address: String,
        @SerializedName("inputs") val inputs: List<Any>,
        @SerializedName("outputs") val outputs: List<Any>,
    )
}
