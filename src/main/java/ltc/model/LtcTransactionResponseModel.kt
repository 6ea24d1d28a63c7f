/*
 * Full transaction record as Gson reads it: header values such as fee, size and block height, then
 * inputs and outputs (JSON "out") built from LtcTransactionInputModel and LtcTransactionOutModel,
 * whose inputs may nest the output they spend.
 */
package ltc.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson then leaves absent
 * fields at these defaults, null scalars and empty input and output lists, while an explicit JSON
 * null still sets null.
 */
data class LtcTransactionResponseModel(
    @SerializedName("hash") val hash: String? = null,
    @SerializedName("ver") val ver: Int? = null,
    @SerializedName("vin_sz") val vinSz: Int? = null,
    @SerializedName("vout_sz") val voutSz: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("fee") val fee: BigInteger? = null,
    @SerializedName("relayedBy") val relayed_by: String? = null,
    @SerializedName("lock_time") val lockTime: Int? = null,
    @SerializedName("tx_index") val txIndex: String? = null,
    @SerializedName("double_spend") val doubleSpend: Boolean? = null,
    @SerializedName("result") val result: BigInteger? = null,
    @SerializedName("balance") val balance: Int? = null,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("block_index") val blockIndex: BigInteger? = null,
    @SerializedName("block_height") val blockHeight: BigInteger? = null,
    @SerializedName("inputs") val inputs: List<LtcTransactionInputModel> = emptyList(),
    @SerializedName("out") val outputs: List<LtcTransactionOutModel> = emptyList(),
    @SerializedName("rbf") val rbf: Boolean? = null
)
