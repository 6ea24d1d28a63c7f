package brarenix.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the JSON omits them.
 */
data class DogeFeeResponse(
    @SerializedName("level") var level: Int? = null,
    @SerializedName("feePerByte") var feePerByte: Int? = null
) {
    /**
     * True only when level and feePerByte were both present.
     */
    fun isComplete() = (level != null && feePerByte != null)

    /** [isComplete], the fee rate and the level id under the names app.analytics.CallbackAdapter kind 14 reads them by. */
    fun isEnabled() = isComplete()
    fun rate(): Int? = feePerByte
    fun levelId(): Int? = level

    override fun toString(): String {
        return "DogeFeeResponseModel(" +
                "level=$level, " +
                "feePerByte=$feePerByte)"
    }
}
