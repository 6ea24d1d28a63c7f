package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Fees are strings, so callers parse them themselves instead of relying on a JSON number.
 */
data class Bounce(
    @SerializedName("type")
    val type: String?,
    @SerializedName("msg_size")
    val msgSize: MsgSize?,
    @SerializedName("req_fwd_fees")
    val reqFwdFees: String?,
)
