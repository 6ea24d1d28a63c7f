package request

import com.google.gson.annotations.SerializedName

/** Body of the Cardano API's address history query: one page (from 1) of the transactions touching [addresses]. */
class AddressTransactionsRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("addresses") val addresses: List<String>?,
)
