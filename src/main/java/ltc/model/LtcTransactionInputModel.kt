/*
 * Transaction input as Gson reads it; the output it spends is nested under "prev_out" as an
 * LtcTransactionOutModel, and sequence is a BigInteger.
 */
package ltc.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class LtcTransactionInputModel(
    @SerializedName("sequence") val sequence: BigInteger? = null,
    @SerializedName("witness") val witness: String? = null,
    @SerializedName("script") val script: String? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("prev_out") val prevOut: LtcTransactionOutModel? = null
)
