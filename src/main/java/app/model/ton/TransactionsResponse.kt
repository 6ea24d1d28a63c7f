package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null when the response omits them.
 */
data class TransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<TonTransaction>?,
    @SerializedName("address_book")
    val addressBook: Map<String?, Any?>?,
)
