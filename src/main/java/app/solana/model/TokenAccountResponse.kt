package app.solana.model

import com.google.gson.annotations.SerializedName

/** The owner's associated token account of the asset, null when it does not exist yet. */
class TokenAccountResponse(
    @SerializedName("value")
    val value: String? = null,
)
