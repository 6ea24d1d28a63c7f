package request

import com.google.gson.annotations.SerializedName

/** Body of the Cardano API's address UTXO query: one page (from 1) of the unspent outputs of [addresses]. */
class AddressUtxosRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("addresses") val addresses: List<String>?,
)
