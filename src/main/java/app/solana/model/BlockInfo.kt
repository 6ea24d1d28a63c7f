package app.solana.model

import com.google.gson.annotations.SerializedName

/** A recent blockhash (Base58) to build transactions on. */
class BlockInfo(
    @SerializedName("value")
    val value: String? = null,
)
