/*
 * Full transaction record parsed by Gson. Amount-like and block fields, such as fee, result,
 * blockIndex and blockHeight, use BigInteger, and time uses Long. Nested lists hold
 * TransactionInputModel and TransactionOutModel entries.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Every parameter has a default, so absent "inputs" or "out" arrays yield empty lists, and other
 * absent fields yield null. tx_index is declared as a String here, while TransactionOutModel reads
 * tx_index as Int. A numeric tx_index therefore arrives here as its text form, for example 123
 * becomes "123".
 */
data class TransactionResponseModel (

    @SerializedName("hash"           ) val hash           : String? = null,
    @SerializedName("ver"            ) val ver            : Int? = null,
    @SerializedName("vin_sz"         ) val vinSz          : Int? = null,
    @SerializedName("vout_sz"        ) val voutSz         : Int? = null,
    @SerializedName("size"           ) val size           : Int? = null,
    @SerializedName("weight"         ) val weight         : Int? = null,
    @SerializedName("fee"            ) val fee            : BigInteger? = null,
    @SerializedName("relayedBy"      ) val relayedBy      : String? = null,
    @SerializedName("lock_time"      ) val lockTime       : Int? = null,
    @SerializedName("tx_index"       ) val txIndex        : String? = null,
    @SerializedName("double_spend"   ) val doubleSpend    : Boolean? = null,
    @SerializedName("result"         ) val result         : BigInteger? = null,
    @SerializedName("balance"        ) val balance        : Int? = null,
    @SerializedName("time"           ) val time           : Long? = null,
    @SerializedName("block_index"    ) val blockIndex     : BigInteger? = null,
    @SerializedName("block_height"   ) val blockHeight    : BigInteger? = null,
    @SerializedName("inputs"         ) val inputs         : List<TransactionInputModel> = emptyList(),
    @SerializedName("out"            ) val outputs           : List<TransactionOutModel> = emptyList(),
    @SerializedName("rbf"           ) val rbf              : Boolean? = null

) {
    // The nested inputs and outputs print through their own toString, so one call renders the
    // whole transaction tree in a single string.
    override fun toString(): String {
        return "TransactionResponseModel(hash=$hash, ver=$ver, vinSz=$vinSz, voutSz=$voutSz, size=$size, weight=$weight, fee=$fee, relayed_by=$relayedBy, lockTime=$lockTime, txIndex=$txIndex, doubleSpend=$doubleSpend, result=$result, balance=$balance, time=$time, blockIndex=$blockIndex, blockHeight=$blockHeight, inputs=$inputs, outputs=$outputs, rbf=$rbf)"
    }
}
