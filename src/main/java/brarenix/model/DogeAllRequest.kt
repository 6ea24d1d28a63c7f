/*
 * Request body serialized with Gson: the address list goes out under the key "active", with
 * optional offset and limit beside it.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeAllRequest(
    @SerializedName("active") private val addresses: List<String>,
    @SerializedName("offset") private val offset: Int?,
    @SerializedName("limit") private val limit: Int?
) {
    /**
     * Overrides the generated data-class text and prints all three private fields.
     */
    override fun toString(): String {
        return "DogeAllRequestModelModel(" +
                "addresses=$addresses, " +
                "offset=$offset, " +
                "limit=$limit" +
                ")"
    }
}
