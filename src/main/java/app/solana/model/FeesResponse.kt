package app.solana.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/** Lamports charged per signature. */
class FeesResponse(
    @SerializedName("value")
    val value: BigInteger? = null,
)
