/*
 * Gson body that carries the address list under the JSON key active, plus nullable limit and
 * offset.
 */
package app.wallet.dto

import com.google.gson.annotations.SerializedName

class AddressQueryRequest(
    @SerializedName("active") private val addresses: List<String>,
    @SerializedName("limit") private val limit: Int?,
    @SerializedName("offset") private val offset: Int?
)
