/*
 * Gson model of a submission result: the transaction hash under tx_json, the applied flag, and the
 * engine result pair that isSuccessful checks. Equality and hashing cover all four top-level
 * fields, and TxJson compares by its hash alone.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName

class BelviDorResponse {
    @SerializedName("tx_json")
    var txJson: TxJson? = null
        private set

    @SerializedName("applied")
    var applied: Boolean? = null
        private set

    /**
     * Kept private, so outside code sees the engine outcome only through isSuccessful or toString.
     */
    @SerializedName("engine_result")
    private var engineResult: String? = null

    @SerializedName("engine_result_code")
    private var engineResultCode: Int? = null

    /**
     * Both parts must match: engine_result "tesSUCCESS" and engine_result_code 0. For example,
     * "tesSUCCESS" with no code gives null, which is not 0, so the result is false; applied is not
     * consulted.
     */
    val isSuccessful: Boolean
        get() = engineResult == "tesSUCCESS" && engineResultCode == 0

    override fun toString(): String {
        return "BelviDorResponse(txJson=" + txJson + ", applied=" + applied + ", engineResult=" + engineResult + ", engineResultCode=" + engineResultCode + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelviDorResponse) return false
        if (txJson != other.txJson) return false
        if (applied != other.applied) return false
        if (engineResult != other.engineResult) return false
        if (engineResultCode != other.engineResultCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = txJson?.hashCode() ?: 0
        result = 31 * result + (applied?.hashCode() ?: 0)
        result = 31 * result + (engineResult?.hashCode() ?: 0)
        result = 31 * result + (engineResultCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Maps only the hash from tx_json; Gson skips the object's other keys.
     */
    class TxJson {
        @SerializedName("hash")
        var hash: String? = null
            private set

        override fun toString(): String {
            return "TxJson(hash=$hash)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TxJson) return false
            if (hash != other.hash) return false
            return true
        }

        override fun hashCode(): Int {
            return hash?.hashCode() ?: 0
        }
    }
}
