/*
 * Mutable Gson model of one unspent output, listed in LtcAllResponseModel's "utxo" array; fields
 * stay null when absent.
 */
package ltc.model

import com.google.gson.annotations.SerializedName

class Utxo {
  @SerializedName("block_id") var blockId: Long? = null
  @SerializedName("transaction_hash") var transactionHash: String? = null
  @SerializedName("index") var index: Int? = null
  @SerializedName("value") var value: Long? = null
  @SerializedName("address") var address: String? = null
}
