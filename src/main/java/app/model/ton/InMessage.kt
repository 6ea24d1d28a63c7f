/*
 * Gson model of an inbound message, where amounts, fees and logical times arrive as strings, not
 * numbers, and the payload and init state nest as MessageContent and InitState.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check any key the JSON omits, the nested
 * message_content and init_state objects included.
 */
data class InMessage(
    @SerializedName("hash") val hash: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("fwd_fee") val fwdFee: String?,
    @SerializedName("ihr_fee") val ihrFee: String?,
    @SerializedName("created_lt") val createdLt: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("opcode") val opcode: String?,
    @SerializedName("ihr_disabled") val ihrDisabled: Boolean?,
    @SerializedName("bounce") val bounce: Boolean?,
    @SerializedName("bounced") val bounced: Boolean?,
    @SerializedName("import_fee") val importFee: String?,
    @SerializedName("message_content") val messageContent: MessageContent?,
    @SerializedName("init_state") val initState: InitState?
)
