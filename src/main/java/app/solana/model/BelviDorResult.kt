package app.solana.model

import com.google.gson.annotations.SerializedName

/** The signature of the broadcast transaction. */
class BelviDorResult(
    @SerializedName("transactionId")
    val transactionId: String? = null,
)
