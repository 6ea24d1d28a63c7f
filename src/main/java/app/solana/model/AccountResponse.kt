package app.solana.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/** A Solana account; value is null when the cluster does not know the address. */
class AccountResponse(
    @SerializedName("value")
    val value: Value? = null,
) {
    class Value(
        @SerializedName("lamports")
        val lamports: BigInteger? = null,
    )
}
