/*
 * Gson request body sending the addresses under "active", with optional paging offset and limit.
 */
package ltc.model

import com.google.gson.annotations.SerializedName

class ActiveAddressesRequest(
    @SerializedName("active") private val addresses: List<String>,
    @SerializedName("offset") private val offset: Int?,
    @SerializedName("limit") private val limit: Int?
)
