package app.gateway

import com.google.gson.annotations.SerializedName
import txmetadata.TxMetadata

/**
 * A sent transaction of a chain without its own save route, as the wallet backend stores it (POST wallets/{wallet_id}/transactions,
 * built by ExchangeOrderCombiner): the asset, the amount and its USD value as plain text, the receiver, the hash and id, and the
 * send's metadata.
 */
class TransactionSaveRequest(
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("amount_usd") val amountUsd: String,
    @SerializedName("address_to") val addressTo: String,
    @SerializedName("hash") val hash: String?,
    @SerializedName("tx_id") val txId: String?,
    @SerializedName("metaData") val metaData: TxMetadata?,
)
